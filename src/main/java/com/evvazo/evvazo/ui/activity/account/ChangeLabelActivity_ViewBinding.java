/*
 * Binds ChangeLabelActivity's four view fields from a root view and sends clicks on the back, add
 * and done views to its onViewClicked, which branches on the view id. Each clicked view is also
 * kept here so that unbind, which may run only once, can remove its listener after nulling the
 * activity's fields and target.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChangeLabelActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null marks the bindings as released, so a second unbind throws.
   */
  private ChangeLabelActivity target;

  private View view7f0a01f1;

  private View view7f0a00ba;

  private View view7f0a00bb;

  public ChangeLabelActivity_ViewBinding(ChangeLabelActivity target) {
    // The decor view is the root, so the content must already be set: every lookup here is
    // required and throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLabelActivity_ViewBinding(final ChangeLabelActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvTitle'", TextView.class);
    target.tflChoosed = Utils.findRequiredViewAsType(source, R.id.tfl_aulc_choosed, "field 'tflChoosed'", TagFlowLayout.class);
    target.tflRecomment = Utils.findRequiredViewAsType(source, R.id.tfl_aulc_recomment, "field 'tflRecomment'", TagFlowLayout.class);
    target.tvChooseNumber = Utils.findRequiredViewAsType(source, R.id.tv_aulc_choose_num, "field 'tvChooseNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    // The debounced listener drops rapid repeat clicks, so a double tap on done sends only one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aulc_add_label, "method 'onViewClicked'");
    view7f0a00ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aulc_done, "method 'onViewClicked'");
    view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLabelActivity target = this.target;
    // The target is cleared before the views so a repeated call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tflChoosed = null;
    target.tflRecomment = null;
    target.tvChooseNumber = null;

    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
  }
}

/*
 * Binds ChooseLabelActivity's tag flow layout field and routes clicks on the header back button
 * and the next button to its onViewClicked. Both click views are kept in fields so that unbind can
 * detach their listeners. The one-argument constructor searches the activity's window decor view.
 * Each required view must exist in the layout, or binding fails.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseLabelActivity_ViewBinding implements Unbinder {
  private ChooseLabelActivity target;

  private View view7f0a01f1;

  private View view7f0a00b1;

  public ChooseLabelActivity_ViewBinding(ChooseLabelActivity target) {
    // Searching the decor view reaches every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLabelActivity_ViewBinding(final ChooseLabelActivity target, View source) {
    this.target = target;

    target.tflLabel = Utils.findRequiredViewAsType(source, R.id.tfl_choose_user_label, "field 'tflLabel'", TagFlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_acul_next, "method 'onViewClicked'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLabelActivity target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflLabel = null;

    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
  }
}

/*
 * Binds tvTitle of CommonShareDialog and hooks the six share buttons to its onViewClicked. Each
 * button is kept in its own field so unbind can detach it. Every listener forwards the clicked
 * view itself, so onViewClicked can branch on getId. Unbind clears the title field and each
 * listener, and may be called only once.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class CommonShareDialog_ViewBinding implements Unbinder {
  private CommonShareDialog target;

  /**
   * Holds the cancel button so its listener can be removed on unbind.
   */
  private View view2131296753;

  private View view2131296428;

  private View view2131296434;

  private View view2131296436;

  private View view2131296435;

  private View view2131296433;

  public CommonShareDialog_ViewBinding(final CommonShareDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dcs_title, "field 'tvTitle'", TextView.class);
    // One local is reused for each lookup. Each value is copied into its own field before the next
    // findRequiredView overwrites it.
    View view;
    // Fails with the quoted description if the layout lacks this id. Only the click handler is
    // bound here, not a field.
    view = Utils.findRequiredView(source, R.id.iv_dcs_cancel, "method 'onViewClicked'");
    view2131296753 = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives right after another bound
    // tap, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dcs_qq, "method 'onViewClicked'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dcs_wechat, "method 'onViewClicked'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dcs_wechat_circle, "method 'onViewClicked'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dcs_weibo, "method 'onViewClicked'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dcs_more, "method 'onViewClicked'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonShareDialog target = this.target;
    // Guards against a repeated unbind: target is cleared on the first call, so a second call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Each button's listener is removed before its reference is dropped, so a later tap cannot
    // reach the dialog through this binding.
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}

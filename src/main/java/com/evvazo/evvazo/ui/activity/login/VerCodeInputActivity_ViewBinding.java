/*
 * Connects VerCodeInputActivity to its layout. The title, timer, subtitle, resend button and code
 * view are looked up by id and stored in the activity's fields. Clicks on the resend button,
 * header back button, user agreement and privacy policy views are all routed to the single
 * onViewClicked method, which switches on the view id. unbind clears every field and listener and
 * can run only once; a second call throws.
 */
package com.evvazo.evvazo.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.vrificationcodeview.VerificationCodeView;

public class VerCodeInputActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private VerCodeInputActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners.
   */
  private View btnGetVerCodeView;

  private View ibHeaderLeftView;

  private View userAgreementView;

  private View privacyPolicyView;

  public VerCodeInputActivity_ViewBinding(VerCodeInputActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public VerCodeInputActivity_ViewBinding(final VerCodeInputActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a mismatched view type makes Utils throw, with the
    // field name in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_aavi_time, "field 'tvTime'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_aavi_subtitle, "field 'tvSubTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_aavi_get_ver_code, "field 'btnGetVerCode' and method 'onViewClicked'");
    target.btnGetVerCode = Utils.castView(view, R.id.btn_aavi_get_ver_code, "field 'btnGetVerCode'", Button.class);
    btnGetVerCodeView = view;
    // The debouncing listener ignores a click that follows another too quickly, which helps keep
    // repeated taps from restarting the timer or resending the code at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vcvCode = Utils.findRequiredViewAsType(source, R.id.vcv_alo_code, "field 'vcvCode'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aavi_user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aavi_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerCodeInputActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvSubTitle = null;
    target.btnGetVerCode = null;
    target.vcvCode = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    btnGetVerCodeView.setOnClickListener(null);
    btnGetVerCodeView = null;
    ibHeaderLeftView.setOnClickListener(null);
    ibHeaderLeftView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}

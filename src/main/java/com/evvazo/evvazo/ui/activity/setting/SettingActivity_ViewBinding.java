/*
 * Wires SettingActivity's views in its layout to the activity and tears that wiring down again.
 * Both constructors end in the two-argument one, which looks up the header title into the
 * activity's tvHeadTitle field. It then gives twelve clickable views (the header back button and
 * eleven settings rows) a click listener, and every one forwards to the same target.onViewClicked
 * with the clicked view. Each clickable view is also kept in a private field, so unbind can later
 * detach exactly those listeners. unbind may run once per binding; a second call throws.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

/**
 * Holds the activity being bound and one reference per clickable view; target doubles as the
 * "still bound" flag that unbind checks and clears.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity itself has no field for it.
   */
  private View ibCommonHeaderLeftView;

  private View rlAsEditPersonalView;

  private View rlAsAccountSafeView;

  private View rlAsHelpAndFeedbackView;

  private View rlAsUserAgreementView;

  private View rlAsPrivacyPolicyView;

  private View rlAsConventionView;

  private View rlAsLogOutView;

  private View rlAsPrivacyView;

  private View rlAsConductView;

  private View rlAsKnowledgePromiseView;

  private View rlAsYoungModeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs, or the required lookups below fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is where every id is looked up; target is final so the anonymous listeners
   * below can call back into it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the binding and appears in the exception thrown when the id is
    // missing from source or the view is not a TextView.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHeadTitle'", TextView.class);
    // Only a click method is bound to this id, so the view is found as a plain View and never
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibCommonHeaderLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice; the same pattern repeats for each row below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_edit_personal, "method 'onViewClicked'");
    rlAsEditPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_account_safe, "method 'onViewClicked'");
    rlAsAccountSafeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_help_and_feedback, "method 'onViewClicked'");
    rlAsHelpAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_user_agreement, "method 'onViewClicked'");
    rlAsUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_privacy_policy, "method 'onViewClicked'");
    rlAsPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_convention, "method 'onViewClicked'");
    rlAsConventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_log_out, "method 'onViewClicked'");
    rlAsLogOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_privacy, "method 'onViewClicked'");
    rlAsPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_conduct, "method 'onViewClicked'");
    rlAsConductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_knowledge_promise, "method 'onViewClicked'");
    rlAsKnowledgePromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_as_young_mode, "method 'onViewClicked'");
    rlAsYoungModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the activity field and detaches every listener, so the views
   * no longer hold callbacks into the activity.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so any later call sees the binding as already
    // released.
    this.target = null;

    target.tvHeadTitle = null;

    // Each listener is removed first and then its view reference is dropped; this is the reason
    // the twelve view fields exist.
    ibCommonHeaderLeftView.setOnClickListener(null);
    ibCommonHeaderLeftView = null;
    rlAsEditPersonalView.setOnClickListener(null);
    rlAsEditPersonalView = null;
    rlAsAccountSafeView.setOnClickListener(null);
    rlAsAccountSafeView = null;
    rlAsHelpAndFeedbackView.setOnClickListener(null);
    rlAsHelpAndFeedbackView = null;
    rlAsUserAgreementView.setOnClickListener(null);
    rlAsUserAgreementView = null;
    rlAsPrivacyPolicyView.setOnClickListener(null);
    rlAsPrivacyPolicyView = null;
    rlAsConventionView.setOnClickListener(null);
    rlAsConventionView = null;
    rlAsLogOutView.setOnClickListener(null);
    rlAsLogOutView = null;
    rlAsPrivacyView.setOnClickListener(null);
    rlAsPrivacyView = null;
    rlAsConductView.setOnClickListener(null);
    rlAsConductView = null;
    rlAsKnowledgePromiseView.setOnClickListener(null);
    rlAsKnowledgePromiseView = null;
    rlAsYoungModeView.setOnClickListener(null);
    rlAsYoungModeView = null;
  }
}

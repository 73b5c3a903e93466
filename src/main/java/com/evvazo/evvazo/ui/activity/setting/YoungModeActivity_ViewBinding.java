/*
 * Wires YoungModeActivity's views to its fields and click handler, then undoes that wiring on
 * unbind. The header title and agreement checkbox are bound as fields only. The confirm button is
 * bound both as a field and as a click source. The back button and note text are click sources
 * only. All three click sources forward to target.onViewClicked through debouncing listeners.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.BetterCheckBox;

public class YoungModeActivity_ViewBinding implements Unbinder {
  private YoungModeActivity target;

  /**
   * These three views are kept here only so unbind can detach their listeners.
   */
  private View btnConfirmView;

  private View ibCommonHeaderLeftView;

  private View tvAymNoteView;

  public YoungModeActivity_ViewBinding(YoungModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YoungModeActivity_ViewBinding(final YoungModeActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHeadTitle'", TextView.class);
    target.cbAgreeNote = Utils.findRequiredViewAsType(source, R.id.cb_aym_agree, "field 'cbAgreeNote'", BetterCheckBox.class);
    // One lookup serves both the field and the click binding, so the description names both in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_aym_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    // Casts the already-found view rather than looking it up again; the cast fails with an
    // exception if the layout's view at this id is not a Button.
    target.btnConfirm = Utils.castView(view, R.id.btn_aym_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibCommonHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aym_note, "method 'onViewClicked'");
    tvAymNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run only once: the null check on target rejects a second call. It clears the activity's
   * three bound fields and then removes each stored listener.
   */
  @Override
  public void unbind() {
    YoungModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.cbAgreeNote = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    ibCommonHeaderLeftView.setOnClickListener(null);
    ibCommonHeaderLeftView = null;
    tvAymNoteView.setOnClickListener(null);
    tvAymNoteView = null;
  }
}

/*
 * Connects ChooseRecordModeDialog to its layout. The constructor looks up the seven views the
 * dialog reads and writes, and routes clicks on the done button and the two mode rows to
 * onViewClicked. The clicked views are held in fields so that unbind can detach their listeners
 * and then drop every reference. Unbind is allowed once per binding.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ChooseRecordModeDialog_ViewBinding implements Unbinder {
  private ChooseRecordModeDialog target;

  private View view2131361987;

  private View view2131362977;

  private View view2131362978;

  public ChooseRecordModeDialog_ViewBinding(final ChooseRecordModeDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the field in the message, if the id is missing or the view
    // is not of the given type. A layout change therefore surfaces here rather than as a later
    // null.
    target.ivNormalFlag = Utils.findRequiredViewAsType(source, R.id.iv_dcrm_flag_normal, "field 'ivNormalFlag'", ImageView.class);
    target.tvNormalFlag = Utils.findRequiredViewAsType(source, R.id.tv_dcrm_flag_normal, "field 'tvNormalFlag'", TextView.class);
    target.ivShowFlag = Utils.findRequiredViewAsType(source, R.id.iv_dcrm_flag_show, "field 'ivShowFlag'", ImageView.class);
    target.tvShowFlag = Utils.findRequiredViewAsType(source, R.id.tv_dcrm_flag_show, "field 'tvShowFlag'", TextView.class);
    target.tvWhatTitle = Utils.findRequiredViewAsType(source, R.id.tv_dcrm_what_title, "field 'tvWhatTitle'", TextView.class);
    target.tvModeHint1 = Utils.findRequiredViewAsType(source, R.id.tv_dcrm_mode_hint_1, "field 'tvModeHint1'", TextView.class);
    target.tvModeHint2 = Utils.findRequiredViewAsType(source, R.id.tv_dcrm_mode_hint_2, "field 'tvModeHint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dcrm_done, "method 'onViewClicked'");
    view2131361987 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast repeat on done is taken as one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_dcrm_normal, "method 'onViewClicked'");
    view2131362977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_dcrm_show, "method 'onViewClicked'");
    view2131362978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second call throw instead of touching released views. The
    // dialog's view fields are then nulled and each click listener removed, so the views no longer
    // point back at the dialog.
    ChooseRecordModeDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivNormalFlag = null;
    target.tvNormalFlag = null;
    target.ivShowFlag = null;
    target.tvShowFlag = null;
    target.tvWhatTitle = null;
    target.tvModeHint1 = null;
    target.tvModeHint2 = null;

    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131362977.setOnClickListener(null);
    view2131362977 = null;
    view2131362978.setOnClickListener(null);
    view2131362978 = null;
  }
}

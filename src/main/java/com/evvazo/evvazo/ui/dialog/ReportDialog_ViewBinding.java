/*
 * Connects ReportDialog's eight reason checkboxes to its fields and routes the cancel and confirm
 * buttons to its onViewClicked. The constructor stops with an error through Utils when any id is
 * absent from the layout. unbind nulls the checkbox fields, removes both click listeners, and
 * throws if called a second time.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.BetterCheckBox;

public class ReportDialog_ViewBinding implements Unbinder {
    private ReportDialog target;

    private View viewCancel;
    private View viewConfirm;

    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;

        // Each checkbox must exist in the layout and be a BetterCheckBox; getReason reads all
        // eight, so none may be left unbound.
        target.cbZzmg = Utils.findRequiredViewAsType(source, R.id.bcv_dr_zzmg, "field 'cbZzmg'", BetterCheckBox.class);
        target.cbDssq = Utils.findRequiredViewAsType(source, R.id.bcv_dr_dssq, "field 'cbDssq'", BetterCheckBox.class);
        target.cbYyrm = Utils.findRequiredViewAsType(source, R.id.bcv_dr_yyrm, "field 'cbYyrm'", BetterCheckBox.class);
        target.cbXxbl = Utils.findRequiredViewAsType(source, R.id.bcv_dr_xxbl, "field 'cbXxbl'", BetterCheckBox.class);
        target.cbGgyl = Utils.findRequiredViewAsType(source, R.id.bcv_dr_ggyl, "field 'cbGgyl'", BetterCheckBox.class);
        target.cbSxzp = Utils.findRequiredViewAsType(source, R.id.bcv_dr_sxzp, "field 'cbSxzp'", BetterCheckBox.class);
        target.cbWfxx = Utils.findRequiredViewAsType(source, R.id.bcv_dr_wfxx, "field 'cbWfxx'", BetterCheckBox.class);
        target.cbNrqq = Utils.findRequiredViewAsType(source, R.id.bcv_dr_nrqq, "field 'cbNrqq'", BetterCheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_dr_cancel, "method 'onViewClicked'");
        viewCancel = view;
        // Both buttons share the dialog's onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_dr_confirm, "method 'onViewClicked'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportDialog target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbZzmg = null;
        target.cbDssq = null;
        target.cbYyrm = null;
        target.cbXxbl = null;
        target.cbGgyl = null;
        target.cbSxzp = null;
        target.cbWfxx = null;
        target.cbNrqq = null;

        // The listeners are removed through the saved view references, so the buttons stop calling
        // into the dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}

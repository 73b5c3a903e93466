/*
 * Connects PersonalRecordDialog to its inflated layout. The constructor looks up each required
 * view, stores the four typed ones in the dialog's fields, and points the again, save, cancel and
 * record views at the dialog's single onViewClicked, which tells them apart by view id. It keeps
 * the four clickable views so that unbind can remove their listeners and clear the dialog's
 * fields; after unbind the binding can't be reused.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class PersonalRecordDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private PersonalRecordDialog target;

    private View viewAgain;
    private View viewSave;
    private View viewCancel;
    private View viewRecord;

    public PersonalRecordDialog_ViewBinding(final PersonalRecordDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description in its message when the id is missing from
        // the layout, so every id used here must exist.
        view = Utils.findRequiredView(source, R.id.ll_dpr_again, "field 'llRecordAgan' and method 'onViewClicked'");
        target.llRecordAgan = Utils.castView(view, R.id.ll_dpr_again, "field 'llRecordAgan'", LinearLayout.class);
        viewAgain = view;
        // ButterKnife's debouncing listener ignores a second tap that arrives too quickly, so
        // onViewClicked doesn't run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dpr_save, "field 'llRecordSave' and method 'onViewClicked'");
        target.llRecordSave = Utils.castView(view, R.id.ll_dpr_save, "field 'llRecordSave'", LinearLayout.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_dpr_hint, "field 'tvRecordHint'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_dpr_record_time, "field 'tvRecordTime'", TextView.class);
        // Cancel and record get only a click listener; the dialog keeps no field for them.
        view = Utils.findRequiredView(source, R.id.ib_dpr_cancel, "method 'onViewClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_dpr_record, "method 'onViewClicked'");
        viewRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalRecordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRecordAgan = null;
        target.llRecordSave = null;
        target.tvRecordHint = null;
        target.tvRecordTime = null;

        // The listeners are removed through the saved view references, so these views stop calling
        // into the dialog.
        viewAgain.setOnClickListener(null);
        viewAgain = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewRecord.setOnClickListener(null);
        viewRecord = null;
    }
}

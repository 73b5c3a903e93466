/*
 * Connects the more-menu popup to its layout by looking up the delete, report and share views in
 * the given source view. It stores delete and report in the popup's fields and routes all three
 * taps to onViewClicked. The three view references are kept only so unbind can detach their click
 * listeners.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ShengKaDetailMoreDialog_ViewBinding implements Unbinder {
    private ShengKaDetailMoreDialog target;

    private View view7f0a0670;
    private View view7f0a0671;
    private View view7f0a0672;

    public ShengKaDetailMoreDialog_ViewBinding(final ShengKaDetailMoreDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the layout lacks
        // this id, so a renamed view fails at bind time rather than showing up later as a null.
        view = Utils.findRequiredView(source, R.id.tv_dsdm_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_dsdm_delete, "field 'tvDelete'", TextView.class);
        view7f0a0670 = view;
        // DebouncingOnClickListener suppresses a repeated tap that follows immediately, so a quick
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dsdm_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_dsdm_report, "field 'tvReport'", TextView.class);
        view7f0a0671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dsdm_share, "method 'onViewClicked'");
        view7f0a0672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShengKaDetailMoreDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDelete = null;
        target.tvReport = null;

        view7f0a0670.setOnClickListener(null);
        view7f0a0670 = null;
        view7f0a0671.setOnClickListener(null);
        view7f0a0671 = null;
        view7f0a0672.setOnClickListener(null);
        view7f0a0672 = null;
    }
}

/*
 * Binds ChooseImpressionActivity's title and tag-layout fields, and sends clicks on the back,
 * change and done views to its onViewClicked, which picks the action by view id. The three
 * clickable views are kept here so unbind can remove their listeners. unbind also nulls the
 * activity fields and throws if the bindings were already cleared.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseImpressionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that is how a repeated unbind is detected.
     */
    private ChooseImpressionActivity target;

    private View headerLeftView;
    private View changeView;
    private View doneView;

    public ChooseImpressionActivity_ViewBinding(ChooseImpressionActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseImpressionActivity_ViewBinding(final ChooseImpressionActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvTitle'", TextView.class);
        target.tflLabel = Utils.findRequiredViewAsType(source, R.id.tfl_acci_impression, "field 'tflLabel'", TagFlowLayout.class);
        // None of the three clickable views has an activity field, so each is kept here only to
        // remove its listener in unbind.
        View view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
        headerLeftView = view;
        // ButterKnife's debouncing wrapper suppresses near-simultaneous repeat clicks before
        // forwarding the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_acci_change, "method 'onViewClicked'");
        changeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_acci_done, "method 'onViewClicked'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseImpressionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails at the check above instead of
        // touching the views again.
        this.target = null;

        target.tvTitle = null;
        target.tflLabel = null;

        headerLeftView.setOnClickListener(null);
        headerLeftView = null;
        changeView.setOnClickListener(null);
        changeView = null;
        doneView.setOnClickListener(null);
        doneView = null;
    }
}

/*
 * Attaches debounced click handlers on the report and block views in the given source view to the
 * popup's onViewClicked. It keeps both views only so unbind can remove those handlers.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class UserDetailMoreDialog_ViewBinding implements Unbinder {
    private UserDetailMoreDialog target;

    private View view7f0a0674;
    private View view7f0a0673;

    public UserDetailMoreDialog_ViewBinding(final UserDetailMoreDialog target, View source) {
        this.target = target;

        View view;
        // A missing id throws here with an exception that mentions onViewClicked, since no field
        // is bound for this view.
        view = Utils.findRequiredView(source, R.id.tv_dudm_report, "method 'onViewClicked'");
        view7f0a0674 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dudm_block, "method 'onViewClicked'");
        view7f0a0673 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Here target is cleared directly rather than through a local copy. A second call throws,
        // and there are no popup fields to reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0a0674.setOnClickListener(null);
        view7f0a0674 = null;
        view7f0a0673.setOnClickListener(null);
        view7f0a0673 = null;
    }
}

/*
 * Connects ChooseBirthActivity to its layout by assigning the date wheel to birthWheel. Clicks on
 * the back button and the next button are routed to onViewClicked. Both clicked views are kept so
 * unbind can remove their listeners, and unbind throws if it runs a second time.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.evvazo.evvazo.R;

public class ChooseBirthActivity_ViewBinding implements Unbinder {
    private ChooseBirthActivity target;

    private View view7f0a01f1;
    private View view7f0a00a9;

    public ChooseBirthActivity_ViewBinding(ChooseBirthActivity target) {
        // Looks up views from the window's decor view, the root of the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseBirthActivity_ViewBinding(final ChooseBirthActivity target, View source) {
        this.target = target;

        View view;
        target.birthWheel = Utils.findRequiredViewAsType(source, R.id.dwl_choose_birth, "field 'birthWheel'", DateWheelLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
        view7f0a01f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_acb_next, "method 'onViewClicked'");
        view7f0a00a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseBirthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other fields is what makes a repeated unbind hit the check
        // above.
        this.target = null;

        target.birthWheel = null;

        view7f0a01f1.setOnClickListener(null);
        view7f0a01f1 = null;
        view7f0a00a9.setOnClickListener(null);
        view7f0a00a9 = null;
    }
}

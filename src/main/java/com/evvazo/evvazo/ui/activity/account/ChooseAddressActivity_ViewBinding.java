/*
 * Connects ChooseAddressActivity to its layout by assigning the subtitle text view and the linkage
 * wheel to the activity's fields. Clicks on the back button and on the header's right-hand text
 * are routed to onViewClicked. The clicked views are held so unbind can remove their listeners;
 * unbind also nulls the activity fields and throws if called again.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.evvazo.evvazo.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
    private ChooseAddressActivity target;

    private View view7f0a01f1;
    private View view7f0a064a;

    public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
        // Searches ids from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChooseAddressActivity_ViewBinding(final ChooseAddressActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_aci_sub_title, "field 'tvTitle'", TextView.class);
        target.wheelAddress = Utils.findRequiredViewAsType(source, R.id.lwl_choose_address, "field 'wheelAddress'", LinkageWheelLayout.class);
        view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
        view7f0a01f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_common_header_right, "method 'onViewClicked'");
        view7f0a064a = view;
        // Debounced, so a quick second tap is dropped before it reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wheelAddress = null;

        view7f0a01f1.setOnClickListener(null);
        view7f0a01f1 = null;
        view7f0a064a.setOnClickListener(null);
        view7f0a064a = null;
    }
}

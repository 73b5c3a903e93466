/*
 * Connects ChangePhotoActivity to its layout by looking up the header title, photo view and grid
 * by id and assigning them to the activity's fields. Clicks on the back button and the done button
 * are routed to onViewClicked. Both clicked views are kept in fields so unbind can detach their
 * listeners and drop every reference; a second unbind throws.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;

public class ChangePhotoActivity_ViewBinding implements Unbinder {
    private ChangePhotoActivity target;

    private View view7f0a01f1;
    private View view7f0a00ae;

    public ChangePhotoActivity_ViewBinding(ChangePhotoActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhotoActivity_ViewBinding(final ChangePhotoActivity target, View source) {
        this.target = target;

        View view;
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
        target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_acp_photo, "field 'civPhoto'", CircleImageView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_acp_photo, "field 'rvPhoto'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
        view7f0a01f1 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // them to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_acp_done, "method 'onViewClicked'");
        view7f0a00ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHead = null;
        target.civPhoto = null;
        target.rvPhoto = null;

        view7f0a01f1.setOnClickListener(null);
        view7f0a01f1 = null;
        view7f0a00ae.setOnClickListener(null);
        view7f0a00ae = null;
    }
}

/*
 * Connects ShengKaCommentBqDialog's list view to its rvBq field and clears that field on unbind,
 * which throws if called twice.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ShengKaCommentBqDialog_ViewBinding implements Unbinder {
    private ShengKaCommentBqDialog target;

    public ShengKaCommentBqDialog_ViewBinding(ShengKaCommentBqDialog target, View source) {
        this.target = target;

        target.rvBq = Utils.findRequiredViewAsType(source, R.id.rv_dscb, "field 'rvBq'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShengKaCommentBqDialog target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBq = null;
    }
}

/*
 * Butter Knife binding that finds the delete and cancel text views in the given root view and
 * stores them in the dialog's fields. unbind clears those fields again and releases the dialog.
 */
package com.evvazo.evvazo.demo.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class FootDialog_ViewBinding implements Unbinder {
  private FootDialog target;

  public FootDialog_ViewBinding(FootDialog target, View source) {
    this.target = target;

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_df_delete, "field 'tvDelete'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_df_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    FootDialog target = this.target;
    // A second unbind throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
    target.tvCancel = null;
  }
}

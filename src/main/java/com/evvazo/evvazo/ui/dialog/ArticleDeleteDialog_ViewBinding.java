/*
 * Binds the cancel icon and delete row of ArticleDeleteDialog from its inflated view, and clears
 * those references again on unbind.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ArticleDeleteDialog_ViewBinding implements Unbinder {
  private ArticleDeleteDialog target;

  public ArticleDeleteDialog_ViewBinding(ArticleDeleteDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of a different type, and
    // the quoted field name appears in that error.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_dad_cancel, "field 'ivCancel'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_dad_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ArticleDeleteDialog target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCancel = null;
    target.rlDelete = null;
  }
}

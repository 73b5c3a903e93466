/*
 * Links LoadingDialog's progress image field to its view in the popup content, and clears that
 * link on unbind, which works only once.
 */
package com.zl.frame.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zl.frame.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    // Fails if the id is missing or is not an ImageView, and the field name appears in the error
    // message.
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_dl2_progress, "field 'ivProgress'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProgress = null;
  }
}

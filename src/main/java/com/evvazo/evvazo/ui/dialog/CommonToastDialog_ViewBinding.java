/*
 * Binds the tvTitle field of CommonToastDialog to the tv_dct_title view and nulls it again on
 * unbind. A missing or differently typed view makes construction fail, and a second unbind throws
 * IllegalStateException.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class CommonToastDialog_ViewBinding implements Unbinder {
  private CommonToastDialog target;

  public CommonToastDialog_ViewBinding(CommonToastDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dct_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonToastDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}

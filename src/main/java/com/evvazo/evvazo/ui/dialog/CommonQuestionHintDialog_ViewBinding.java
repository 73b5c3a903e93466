/*
 * Binds llMain and tvContent of CommonQuestionHintDialog from a content view and clears them on
 * unbind. findRequiredViewAsType fails with the quoted field description if either id is absent or
 * has another type.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class CommonQuestionHintDialog_ViewBinding implements Unbinder {
  private CommonQuestionHintDialog target;

  public CommonQuestionHintDialog_ViewBinding(CommonQuestionHintDialog target, View source) {
    this.target = target;

    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_dcqh_main, "field 'llMain'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_dcqh_hint, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // this.target is nulled before the fields are cleared, so a second unbind call throws instead
    // of running twice.
    CommonQuestionHintDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.tvContent = null;
  }
}

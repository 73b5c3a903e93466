/*
 * Binds the fifteen views of ArticleVisiableChooseDialog from its content view, and nulls them
 * again on unbind. The dialog reads these fields in its click handling and when it is dismissed,
 * so they must be bound before either happens.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ArticleVisiableChooseDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled. It becomes null after unbind, which marks the binding as
   * cleared.
   */
  private ArticleVisiableChooseDialog target;

  public ArticleVisiableChooseDialog_ViewBinding(ArticleVisiableChooseDialog target,
      View source) {
    this.target = target;

    // Range group: three rows and their check icons, found by id and checked against the expected
    // type.
    target.rlSquare = Utils.findRequiredViewAsType(source, R.id.rl_davc_visiable_range_square, "field 'rlSquare'", RelativeLayout.class);
    target.ibSquareHint = Utils.findRequiredViewAsType(source, R.id.ib_davc_visiable_range_square, "field 'ibSquareHint'", ImageButton.class);
    target.rlFans = Utils.findRequiredViewAsType(source, R.id.rl_davc_visiable_range_fans, "field 'rlFans'", RelativeLayout.class);
    target.ibFansHint = Utils.findRequiredViewAsType(source, R.id.ib_davc_visiable_range_fans, "field 'ibFansHint'", ImageButton.class);
    target.rlOwn = Utils.findRequiredViewAsType(source, R.id.rl_davc_visiable_range_own, "field 'rlOwn'", RelativeLayout.class);
    target.ibOwnHint = Utils.findRequiredViewAsType(source, R.id.ib_davc_visiable_range_own, "field 'ibOwnHint'", ImageButton.class);
    // Time group: three rows and their check icons.
    target.rlForever = Utils.findRequiredViewAsType(source, R.id.rl_davc_visiable_time_forever, "field 'rlForever'", RelativeLayout.class);
    target.ibForeverHint = Utils.findRequiredViewAsType(source, R.id.ib_davc_visiable_time_forever, "field 'ibForeverHint'", ImageButton.class);
    target.rlMonth = Utils.findRequiredViewAsType(source, R.id.rl_davc_visiable_time_month, "field 'rlMonth'", RelativeLayout.class);
    target.ibMonthHint = Utils.findRequiredViewAsType(source, R.id.ib_davc_visiable_time_month, "field 'ibMonthHint'", ImageButton.class);
    target.rl3Days = Utils.findRequiredViewAsType(source, R.id.rl_davc_visiable_time_three_days, "field 'rl3Days'", RelativeLayout.class);
    target.ib3DaysHint = Utils.findRequiredViewAsType(source, R.id.ib_davc_visiable_time_three_days, "field 'ib3DaysHint'", ImageButton.class);
    // The three switches that the dialog reads in onDismiss.
    target.switchDownload = Utils.findRequiredViewAsType(source, R.id.switch_davc_forbid_download, "field 'switchDownload'", Switch.class);
    target.switchForward = Utils.findRequiredViewAsType(source, R.id.switch_davc_forbid_forward, "field 'switchForward'", Switch.class);
    target.switchIsCarry = Utils.findRequiredViewAsType(source, R.id.switch_davc_is_carry, "field 'switchIsCarry'", Switch.class);
  }

  @Override
  public void unbind() {
    ArticleVisiableChooseDialog target = this.target;
    // Calling unbind twice throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field, so the dialog no longer holds these views. Any later use of them
    // in the dialog would hit null.
    target.rlSquare = null;
    target.ibSquareHint = null;
    target.rlFans = null;
    target.ibFansHint = null;
    target.rlOwn = null;
    target.ibOwnHint = null;
    target.rlForever = null;
    target.ibForeverHint = null;
    target.rlMonth = null;
    target.ibMonthHint = null;
    target.rl3Days = null;
    target.ib3DaysHint = null;
    target.switchDownload = null;
    target.switchForward = null;
    target.switchIsCarry = null;
  }
}

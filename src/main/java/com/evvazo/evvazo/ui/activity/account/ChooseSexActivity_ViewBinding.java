/*
 * Connects ChooseSexActivity to its layout. The four image views are stored in the activity fields
 * that changeSex animates and toggles. The girl row, the boy row and the next button each get a
 * listener that forwards to onViewClicked. The three clicked views are kept in fields only so
 * unbind can detach their listeners.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ChooseSexActivity_ViewBinding implements Unbinder {
  private ChooseSexActivity target;

  private View view2131362255;

  private View view2131362256;

  private View view2131361968;

  public ChooseSexActivity_ViewBinding(ChooseSexActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseSexActivity_ViewBinding(final ChooseSexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout and the field types must stay in step.
    target.ivGirlPhoto = Utils.findRequiredViewAsType(source, R.id.iv_acs_girl_photo, "field 'ivGirlPhoto'", ImageView.class);
    target.ivGirlBg = Utils.findRequiredViewAsType(source, R.id.iv_acs_girl_bg, "field 'ivGirlBg'", ImageView.class);
    target.ivBoyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_acs_boy_photo, "field 'ivBoyPhoto'", ImageView.class);
    target.ivBoyBg = Utils.findRequiredViewAsType(source, R.id.iv_acs_boy_bg, "field 'ivBoyBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_sex_girl, "method 'onViewClicked'");
    view2131362255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_sex_boy, "method 'onViewClicked'");
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_acs_next, "method 'onViewClicked'");
    view2131361968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseSexActivity target = this.target;
    // The target is cleared before the fields, so this check trips on any repeat unbind rather
    // than leaving half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGirlPhoto = null;
    target.ivGirlBg = null;
    target.ivBoyPhoto = null;
    target.ivBoyBg = null;

    // Detaching the listeners stops the rows and the button from holding the activity after
    // unbinding.
    view2131362255.setOnClickListener(null);
    view2131362255 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
    view2131361968.setOnClickListener(null);
    view2131361968 = null;
  }
}

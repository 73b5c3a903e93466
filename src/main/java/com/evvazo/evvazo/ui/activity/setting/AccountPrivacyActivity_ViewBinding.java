/*
 * Attaches AccountPrivacyActivity's views. Three TextViews go into its fields, and the two
 * switches are stored as BetterSwitch fields and given check-change listeners. The back arrow gets
 * a click listener. unbind reverses this exactly once, nulling the activity's fields and detaching
 * each listener set here.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.BetterSwitch;

public class AccountPrivacyActivity_ViewBinding implements Unbinder {
  private AccountPrivacyActivity target;

  private View view7f0a0584;

  private View view7f0a0583;

  private View view7f0a01f1;

  public AccountPrivacyActivity_ViewBinding(AccountPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountPrivacyActivity_ViewBinding(final AccountPrivacyActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHeadTitle'", TextView.class);
    target.tvNrtjHint = Utils.findRequiredViewAsType(source, R.id.tv_acp_nrtj_hint, "field 'tvNrtjHint'", TextView.class);
    target.tvGgtjHint = Utils.findRequiredViewAsType(source, R.id.tv_acp_ggtj_hint, "field 'tvGgtjHint'", TextView.class);
    // Each switch is looked up once and used twice: it is cast into the activity's typed field,
    // and it is kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.switch_aap_nrtj, "field 'switchNrtj' and method 'onCheckedChanged'");
    // castView throws, naming the quoted field, if the view at that id is not a BetterSwitch.
    target.switchNrtj = Utils.castView(view, R.id.switch_aap_nrtj, "field 'switchNrtj'", BetterSwitch.class);
    view7f0a0584 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_aap_ggtj, "field 'switchGgtj' and method 'onCheckedChanged'");
    target.switchGgtj = Utils.castView(view, R.id.switch_aap_ggtj, "field 'switchGgtj'", BetterSwitch.class);
    view7f0a0583 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The back arrow click uses the same debouncing listener as the buttons on the other screens.
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountPrivacyActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;
    target.tvNrtjHint = null;
    target.tvGgtjHint = null;
    target.switchNrtj = null;
    target.switchGgtj = null;

    ((CompoundButton) view7f0a0584).setOnCheckedChangeListener(null);
    view7f0a0584 = null;
    ((CompoundButton) view7f0a0583).setOnCheckedChangeListener(null);
    view7f0a0583 = null;
    // Once the listeners are removed, the switches and the back arrow no longer reference the
    // activity.
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
  }
}

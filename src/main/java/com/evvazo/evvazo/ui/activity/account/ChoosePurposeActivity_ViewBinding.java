/*
 * Binds ChoosePurposeActivity's three check boxes to its fields. Clicks on the header back button
 * and the header right view go to onViewClicked, which tells them apart by view id. unbind clears
 * the fields and both listeners, and throws if it is called twice.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.BetterCheckBox;

public class ChoosePurposeActivity_ViewBinding implements Unbinder {
  private ChoosePurposeActivity target;

  private View view2131361872;

  private View view2131363402;

  public ChoosePurposeActivity_ViewBinding(ChoosePurposeActivity target) {
    // Searching the decor view needs the content view to be set first, or the required-view
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePurposeActivity_ViewBinding(final ChoosePurposeActivity target, View source) {
    this.target = target;

    View view;
    target.cbTd = Utils.findRequiredViewAsType(source, R.id.bcv_acp_td, "field 'cbTd'", BetterCheckBox.class);
    target.cbJpy = Utils.findRequiredViewAsType(source, R.id.bcv_acp_jpy, "field 'cbJpy'", BetterCheckBox.class);
    target.cbTzrm = Utils.findRequiredViewAsType(source, R.id.bcv_acp_tzrm, "field 'cbTzrm'", BetterCheckBox.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view2131361872 = view;
    // DebouncingOnClickListener ignores a click that arrives right on the heels of another. This
    // helps keep a fast double tap from running save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_header_right, "method 'onViewClicked'");
    view2131363402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePurposeActivity target = this.target;
    // The target is nulled before anything else, so any repeat call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbTd = null;
    target.cbJpy = null;
    target.cbTzrm = null;

    view2131361872.setOnClickListener(null);
    view2131361872 = null;
    view2131363402.setOnClickListener(null);
    view2131363402 = null;
  }
}

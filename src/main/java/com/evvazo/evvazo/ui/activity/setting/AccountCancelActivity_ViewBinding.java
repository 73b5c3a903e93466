/*
 * Connects AccountCancelActivity to its layout. It looks up the header title into the activity's
 * field and attaches a click listener to each of three buttons, all forwarding to onViewClicked.
 * Each button is kept in its own field so unbind can later detach the listener and drop the
 * activity reference. unbind may run only once.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {
  private AccountCancelActivity target;

  private View view7f0a01f1;

  private View view7f0a00ab;

  private View view7f0a00aa;

  /**
   * When only the activity is given, its window's decor view is the root searched for every id
   * below.
   */
  public AccountCancelActivity_ViewBinding(AccountCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelActivity_ViewBinding(final AccountCancelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout. The
    // quoted text names the field or method in that error.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before passing a click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_acc_confirm, "method 'onViewClicked'");
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_acc_cancel, "method 'onViewClicked'");
    view7f0a00aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountCancelActivity target = this.target;
    // target doubles as the bound flag. The first unbind sets it to null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadTitle = null;

    // Removing the listeners stops the buttons from holding the activity through their anonymous
    // classes.
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a00aa.setOnClickListener(null);
    view7f0a00aa = null;
  }
}

/*
 * Attaches a click handler to the delete view of ChatListItemOpaDialog, which forwards taps to the
 * dialog's onViewClicked. unbind removes the handler. No fields are assigned on the dialog here;
 * the view is kept only so the listener can be removed.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ChatListItemOpaDialog_ViewBinding implements Unbinder {
  private ChatListItemOpaDialog target;

  /**
   * Kept so that unbind can detach its click listener.
   */
  private View tvDeleteView;

  public ChatListItemOpaDialog_ViewBinding(final ChatListItemOpaDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dclio_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    // DebouncingOnClickListener drops clicks that arrive too close to the previous one, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removes the listener so the view no longer refers to the dialog through it, then drops the
    // view reference.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}

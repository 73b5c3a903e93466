/*
 * Binds the delete text view of ChatItemOpaDialog and clears it again on unbind.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ChatItemOpaDialog_ViewBinding implements Unbinder {
  private ChatItemOpaDialog target;

  public ChatItemOpaDialog_ViewBinding(ChatItemOpaDialog target, View source) {
    this.target = target;

    // Fails with an error naming field 'tvDelete' if the view is missing or is not a TextView.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_dcio_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatItemOpaDialog target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelete = null;
  }
}

/*
 * Fills CommentListDialog's six view fields from its layout and clears them again on unbind. No
 * click handling is set up here; the dialog's constructor attaches its own listener to the cancel
 * icon, the input box and the send button.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class CommentListDialog_ViewBinding implements Unbinder {
  private CommentListDialog target;

  public CommentListDialog_ViewBinding(CommentListDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with the field named in the message.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_dcl_cancel, "field 'ivCancel'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_dcl_comment, "field 'rvComment'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_dcl_empty, "field 'tvEmpty'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_dcl_comment_num, "field 'tvCommentNum'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_dc2_comment, "field 'etContent'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_dc2_send, "field 'btnSend'", Button.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null; after the first, the dialog's view
    // fields are all nulled.
    CommentListDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivCancel = null;
    target.rvComment = null;
    target.tvEmpty = null;
    target.tvCommentNum = null;
    target.etContent = null;
    target.btnSend = null;
  }
}

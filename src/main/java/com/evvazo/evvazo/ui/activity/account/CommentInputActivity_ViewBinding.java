/*
 * Binds the activity's four annotated view fields and sends clicks on the two header views to
 * onViewClicked. The one-argument constructor binds against the activity window's decor view. The
 * two-argument one looks up each view by id, and the lookup fails when a view is missing or has
 * the wrong type. unbind clears the fields and listeners once and throws if called again.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class CommentInputActivity_ViewBinding implements Unbinder {
  private CommentInputActivity target;

  private View viewIbCommonHeaderLeft;

  private View viewTvCommonHeaderRight;

  public CommentInputActivity_ViewBinding(CommentInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentInputActivity_ViewBinding(final CommentInputActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_aci_sub_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_aci_unit, "field 'tvUnit'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_aci_num, "field 'tvNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_aci_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    viewIbCommonHeaderLeft = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not call
    // onViewClicked twice, for example running save() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_header_right, "method 'onViewClicked'");
    viewTvCommonHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentInputActivity target = this.target;
    // A null target means the bindings were already cleared, which makes a second unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUnit = null;
    target.tvNumber = null;
    target.etContent = null;

    // Listeners are removed before the view references are dropped, so the header views no longer
    // call into the activity.
    viewIbCommonHeaderLeft.setOnClickListener(null);
    viewIbCommonHeaderLeft = null;
    viewTvCommonHeaderRight.setOnClickListener(null);
    viewTvCommonHeaderRight = null;
  }
}

/*
 * Routes taps on CommentReportDialog's cancel icon and report entry to its onViewClicked, through
 * listeners that drop a click arriving before the previous one is handled. The two views are kept
 * so that unbind can remove the listeners. Unbind works once and throws after that.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class CommentReportDialog_ViewBinding implements Unbinder {
  private CommentReportDialog target;

  private View view2131362400;

  private View view2131363418;

  public CommentReportDialog_ViewBinding(final CommentReportDialog target, View source) {
    this.target = target;

    View view;
    // Fails at once, naming the method, when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_dcr_cancel, "method 'onViewClicked'");
    view2131362400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dcr_report, "method 'onViewClicked'");
    view2131363418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes any later call throw before the listeners are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362400.setOnClickListener(null);
    view2131362400 = null;
    view2131363418.setOnClickListener(null);
    view2131363418 = null;
  }
}

/*
 * Hooks the update, delete and cancel views of MyDesireOpaDialog to its onViewClicked through
 * debounced listeners; no fields of the dialog are bound. Each view is kept in a field so unbind
 * can remove its listener. Unbind can run only once, because target is checked and then nulled.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class MyDesireOpaDialog_ViewBinding implements Unbinder {
  private MyDesireOpaDialog target;

  private View view2131296696;

  private View view2131296697;

  private View view2131296694;

  public MyDesireOpaDialog_ViewBinding(final MyDesireOpaDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error raised when tv_dmdo_update is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_dmdo_update, "method 'onViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dmdo_delete, "method 'onViewClicked'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dmdo_cancel, "method 'onViewClicked'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field directly. Since only listeners were bound, there are no dialog fields to
    // clear after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}

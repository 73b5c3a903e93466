/*
 * Connects MainActivity's bottom tab view to its field and wires the create button to
 * onViewClicked. unbind clears the field, detaches the listener, and may run only once.
 */
package com.evvazo.evvazo.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.TabView;

/**
 * Binds the bottom tab view and sends the create button's click to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View ivAmCreateView;

  public MainActivity_ViewBinding(MainActivity target) {
    // The content view must already be set, because the lookups run against the window's decor
    // view and throw when a view is missing.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tabViewMain = Utils.findRequiredViewAsType(source, R.id.tabview_main, "field 'tabViewMain'", TabView.class);
    view = Utils.findRequiredView(source, R.id.iv_am_create, "method 'onViewClicked'");
    ivAmCreateView = view;
    // Debounced, so a quick second tap doesn't call onViewClicked again before the first tap has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabViewMain = null;

    ivAmCreateView.setOnClickListener(null);
    ivAmCreateView = null;
  }
}

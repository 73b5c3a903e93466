/*
 * The constructor finds FragmentYuan's views in source and stores them in the fragment, and unbind
 * undoes this exactly once. The match button is kept in a field only so unbind can remove its
 * listener.
 */
package com.evvazo.evvazo.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

/**
 * Binds the match-chance text and sends the match button's click to onViewClicked.
 */
public class FragmentYuan_ViewBinding implements Unbinder {
  private FragmentYuan target;

  private View ibFyMatchView;

  public FragmentYuan_ViewBinding(final FragmentYuan target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view is of another type; the quoted text names the
    // field in that error.
    target.tvMateChance = Utils.findRequiredViewAsType(source, R.id.tv_fy_mate_chance, "field 'tvMateChance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_fy_match, "method 'onViewClicked'");
    ibFyMatchView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentYuan target = this.target;
    // A second call to unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMateChance = null;

    // Clearing the listener stops the view from keeping the fragment reachable through it.
    ibFyMatchView.setOnClickListener(null);
    ibFyMatchView = null;
  }
}

/*
 * The constructor fills FragmentSquare's indicator and pager fields and hooks the voice-card
 * button to onViewClicked; unbind reverses both, once only. The button's view is kept in a field
 * only so its listener can be removed later.
 */
package com.evvazo.evvazo.ui.fragment.main.square;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator and the pager, and sends the voice-card button's click to onViewClicked.
 */
public class FragmentSquare_ViewBinding implements Unbinder {
  private FragmentSquare target;

  private View ibFsShengkaView;

  public FragmentSquare_ViewBinding(final FragmentSquare target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if an id is missing or has the wrong type, naming the field in the
    // message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ib_fs_shengka, "method 'onViewClicked'");
    // The view is kept only so unbind can reach it; the fragment has no field for it.
    ibFsShengkaView = view;
    // The debouncing listener lets one click through and drops repeats until the main thread
    // re-enables it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentSquare target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listener drops the inner class's reference to the fragment along with the
    // click.
    ibFsShengkaView.setOnClickListener(null);
    ibFsShengkaView = null;
  }
}

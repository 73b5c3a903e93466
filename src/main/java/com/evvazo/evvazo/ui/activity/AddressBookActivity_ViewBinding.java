/*
 * Connects AddressBookActivity's views to its fields and its click handler. The two-argument
 * constructor looks up each view under source, assigns it to the target, and wires the header's
 * left button. unbind clears those fields and detaches the listener. It may run only once per
 * binding, because it drops its reference to the target.
 */
package com.evvazo.evvazo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the header title, the tab indicator and the pager; the header's back button goes to
 * onViewClicked.
 */
public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ibCommonHeaderLeftView;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibCommonHeaderLeftView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled, so onViewClicked isn't run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removes the listener, so the view no longer holds the anonymous class and, through it, the
    // activity.
    ibCommonHeaderLeftView.setOnClickListener(null);
    ibCommonHeaderLeftView = null;
  }
}

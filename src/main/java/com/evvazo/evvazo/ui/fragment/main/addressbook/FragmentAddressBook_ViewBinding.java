/*
 * The constructor stores FragmentAddressBook's pager and tab indicator in its fields, and unbind
 * clears them, once only.
 */
package com.evvazo.evvazo.ui.fragment.main.addressbook;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the pager and its tab indicator; there are no click bindings.
 */
public class FragmentAddressBook_ViewBinding implements Unbinder {
  private FragmentAddressBook target;

  public FragmentAddressBook_ViewBinding(FragmentAddressBook target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so binding fails at
    // once instead of leaving a field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    FragmentAddressBook target = this.target;
    // target is cleared before the fields, so any later call hits the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the views be freed once its view is gone.
    target.viewPager = null;
    target.magicIndicator = null;
  }
}

/*
 * FragmentChatAndAddress gets its tab indicator and pager filled in here on construction, and they
 * are cleared again by a single unbind.
 */
package com.evvazo.evvazo.ui.fragment.main.addressbook;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator and the pager; there are no click bindings.
 */
public class FragmentChatAndAddress_ViewBinding implements Unbinder {
  private FragmentChatAndAddress target;

  public FragmentChatAndAddress_ViewBinding(FragmentChatAndAddress target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a MagicIndicator; the quoted text
    // names the field in the error.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    FragmentChatAndAddress target = this.target;
    // Only the first call to unbind passes this check; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment no longer holds views from a destroyed layout.
    target.magicIndicator = null;
    target.viewPager = null;
  }
}

/*
 * Looks up srlMain and rvList in the fragment's inflated view and assigns them to its fields;
 * unbind clears them again.
 */
package com.evvazo.evvazo.ui.fragment.main.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvazo.evvazo.R;

public class FragmentAddressBookItem_ViewBinding implements Unbinder {
  private FragmentAddressBookItem target;

  public FragmentAddressBookItem_ViewBinding(FragmentAddressBookItem target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type, and the string names
    // the field in that error.
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_aab, "field 'srlMain'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_aab_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentAddressBookItem target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlMain = null;
    target.rvList = null;
  }
}

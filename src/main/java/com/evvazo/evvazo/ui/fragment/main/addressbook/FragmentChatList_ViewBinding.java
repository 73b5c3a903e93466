/*
 * Binds FragmentChatList's views for ButterKnife. The constructor looks up the layout views,
 * assigns them to the fragment's fields and routes clicks on the search row to onViewClicked
 * through a debouncing listener. unbind undoes all of this.
 */
package com.evvazo.evvazo.ui.fragment.main.addressbook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvazo.evvazo.R;

public class FragmentChatList_ViewBinding implements Unbinder {
  private FragmentChatList target;

  /**
   * Holds the search row so unbind can detach its click listener.
   */
  private View view7f0a04e6;

  public FragmentChatList_ViewBinding(final FragmentChatList target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has a different type.
    target.srlChatList = Utils.findRequiredViewAsType(source, R.id.srl_fcl_chat_list, "field 'srlChatList'", SmartRefreshLayout.class);
    target.rvChatList = Utils.findRequiredViewAsType(source, R.id.rv_fcl_chat_list, "field 'rvChatList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_fcl_search, "method 'onViewClicked'");
    view7f0a04e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentChatList target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlChatList = null;
    target.rvChatList = null;

    view7f0a04e6.setOnClickListener(null);
    view7f0a04e6 = null;
  }
}

/*
 * Adapter for a user's list of desire entries. It shows each entry's text and reports taps on its
 * edit button.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserCardBean;

import java.util.List;

public class UserDesireAdapter extends BaseQuickAdapter<UserCardBean.DataBean.DesiresBean,BaseViewHolder> {

    public UserDesireAdapter(List<UserCardBean.DataBean.DesiresBean> data) {
        super(R.layout.item_user_desire,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCardBean.DataBean.DesiresBean item) {
        helper.setText(R.id.tv_iud_desire,item.getDesire());
        // Registers ib_iud_edit as a child-click target, so the adapter's item-child-click
        // listener receives taps on the edit button with the item's position.
        helper.addOnClickListener(R.id.ib_iud_edit);
    }
}

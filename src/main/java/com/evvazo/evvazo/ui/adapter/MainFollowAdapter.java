/*
 * Fills one row of a follow list with the user's avatar, nickname and a follow-state icon. The
 * icon shows followed when isCheck is true and unfollowed otherwise. Taps on the avatar, name and
 * state icon are each registered as child clicks, so the listener can tell which one was tapped.
 * Changing the state means updating isCheck in the bean and notifying the adapter.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserFollowBean;
import com.evvazo.evvazo.view.CircleImageView;
import com.zl.frame.loader.LoaderManager;

import java.util.List;

public class MainFollowAdapter extends BaseQuickAdapter<UserFollowBean.DataBean, BaseViewHolder> {
    public MainFollowAdapter(List<UserFollowBean.DataBean> data) {
        super(R.layout.item_main_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFollowBean.DataBean item) {
        CircleImageView imageView = helper.getView(R.id.iv_imf_photo);
        LoaderManager.getLoader().loadNet(imageView, item.getPhotoUrl(), null);
        helper.setText(R.id.iv_imf_name, item.getNickName());
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_imf_state, R.drawable.address_book_item_followed);
        } else {
            helper.setImageResource(R.id.iv_imf_state, R.drawable.address_book_item_unfollow);
        }
        helper.addOnClickListener(R.id.iv_imf_photo);
        helper.addOnClickListener(R.id.iv_imf_name);
        helper.addOnClickListener(R.id.iv_imf_state);
    }
}

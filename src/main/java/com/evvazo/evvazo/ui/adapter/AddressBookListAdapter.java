/*
 * Binds one address-book contact row, setting its avatar, nickname and an action button whose icon
 * and visibility depend on the adapter-wide type. Types 1 and 2 show the button with a followed or
 * unfollowed icon taken from the row's isMeFollow flag, and type 3 hides it.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.AddressBookListBean;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.view.CircleImageView;

import java.util.List;

public class AddressBookListAdapter extends BaseQuickAdapter<AddressBookListBean.DataBean, BaseViewHolder> {
    /**
     * Read on every bind, so changing it through setType only alters rows as they are bound again.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public AddressBookListAdapter(List<AddressBookListBean.DataBean> datas, int type) {
        super(R.layout.item_address_book_list, datas);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBookListBean.DataBean item) {

        // Any type other than 1, 2 or 3 skips both steps, so the button keeps whatever icon and
        // visibility the reused row view last had.
        switch (type) {
            case 1:
            case 2:
                if (item.isMeFollow()) {
                    helper.setImageResource(R.id.ib_idbl_action, R.drawable.address_book_item_followed);
                } else {
                    helper.setImageResource(R.id.ib_idbl_action, R.drawable.address_book_item_unfollow);
                }
                helper.setGone(R.id.ib_idbl_action, true);
                break;
            case 3:
                helper.setGone(R.id.ib_idbl_action, false);
                break;
        }

        UserHelper.setPhoto((CircleImageView) helper.getView(R.id.iv_idbl_photo), item.getPhotoUrl(), 1);
        helper.setText(R.id.tv_idbl_nickname, item.getNickName());

        // Registered for every type, including type 3 where the button is gone.
        helper.addOnClickListener(R.id.ib_idbl_action);
    }
}

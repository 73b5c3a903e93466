/*
 * Adapter for a user's picture grid. It loads each picture into a rounded image view and exposes a
 * per-item delete button.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserCardBean;
import com.zl.frame.loader.LoaderManager;

import java.util.List;

public class UserPictureAdapter extends BaseQuickAdapter<UserCardBean.DataBean.PicturesBean,BaseViewHolder> {

    public UserPictureAdapter(List<UserCardBean.DataBean.PicturesBean> data) {
        super(R.layout.item_user_picture,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCardBean.DataBean.PicturesBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_iup_pic);
        // The picture is fetched from its URL over the network.
        LoaderManager.getLoader().loadNet(imageView,item.getUrl(),null);
        // Taps on ib_iup_delete go to the adapter's item-child-click listener, which is given the
        // position of the picture to remove.
        helper.addOnClickListener(R.id.ib_iup_delete);
    }
}

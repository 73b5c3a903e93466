/*
 * Adapter for a grid of background images to choose from. Each cell loads the image's thumbnail
 * and shows a selection overlay when the item is marked as selected.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.BgImageListBean;
import com.zl.frame.loader.LoaderManager;

import java.util.List;

public class ShengKaPublishBgImageAdapter extends BaseQuickAdapter<BgImageListBean.DataBean,BaseViewHolder> {

    public ShengKaPublishBgImageAdapter(List<BgImageListBean.DataBean> data) {
        super(R.layout.item_shengka_publish_bg_image,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgImageListBean.DataBean item) {
        RoundedImageView imageView = helper.getView(R.id.riv_ispbi_image);
        // Loads the thumbnail URL, not the full image, into the rounded view.
        LoaderManager.getLoader().loadNet(imageView,item.getThumb(),null);
        // In this adapter library, setGone(id, true) makes the view visible and setGone(id, false)
        // hides it. So the rl_ispbi_select overlay appears only on items whose isSelect() is true.
        // Both branches are needed because holders are recycled, and a reused cell must lose the
        // overlay of its previous item.
        if (item.isSelect()){
            helper.setGone(R.id.rl_ispbi_select,true);
        }else {
            helper.setGone(R.id.rl_ispbi_select,false);
        }
    }
}

/*
 * Adapter for a picker of comment images. Each cell is an ImageButton whose picture is loaded from
 * the item's URL.
 */
package com.evvazo.evvazo.ui.adapter;

import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.CommentBqListBean;
import com.zl.frame.loader.LoaderManager;

import java.util.List;

public class ShengkaCommenetBqAdapter extends BaseQuickAdapter<CommentBqListBean.DataBean,BaseViewHolder> {

    public ShengkaCommenetBqAdapter(List<CommentBqListBean.DataBean> data) {
        super(R.layout.item_shengka_comment_bq,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBqListBean.DataBean item) {
        ImageButton ibBq = helper.getView(R.id.ib_iscb_bq);
        // The image is loaded over the network straight into the ImageButton. No click listener is
        // set here, so taps reach the adapter's normal item-click handling.
        LoaderManager.getLoader().loadNet(ibBq,item.getUrl(),null);
    }
}

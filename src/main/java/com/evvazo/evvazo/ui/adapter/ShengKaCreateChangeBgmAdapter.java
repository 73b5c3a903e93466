/*
 * Fills a background-music picker row with the track's duration text, its name and a selection
 * overlay. The overlay is shown only when the bean's isSelect is true, so moving the selection
 * means updating the beans and notifying the adapter. Taps on the play button are reported through
 * the child click listener.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.BgMusicListBean;

import java.util.List;

public class ShengKaCreateChangeBgmAdapter extends BaseQuickAdapter<BgMusicListBean.DataBean, BaseViewHolder> {

    public ShengKaCreateChangeBgmAdapter(List<BgMusicListBean.DataBean> data) {
        super(R.layout.item_shengka_create_change_bgm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgMusicListBean.DataBean item) {
        helper.setText(R.id.tv_isccb_time, item.getTime());
        helper.setText(R.id.tv_isccb_title, item.getName());
        if (item.isSelect()) {
            helper.setGone(R.id.rl_isccb_select, true);
        } else {
            helper.setGone(R.id.rl_isccb_select, false);
        }
        helper.addOnClickListener(R.id.iv_isccb_play);
    }
}

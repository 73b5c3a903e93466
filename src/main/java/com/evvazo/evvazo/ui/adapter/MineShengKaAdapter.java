/*
 * Fills one card in the user's own card list: a background image from its URL, the first sentence
 * of the card, a praise icon and the praise count. The sentence text is cleared when there are no
 * sentences, so a reused row never shows another card's text. Unlike the feed adapters, the count
 * is shown as a plain number, so zero appears as "0". No tap targets are registered in this
 * adapter.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ShengKaListBean;
import com.zl.frame.loader.LoaderManager;

import java.util.List;

public class MineShengKaAdapter extends BaseQuickAdapter<ShengKaListBean.DataBean, BaseViewHolder> {
    public MineShengKaAdapter(List<ShengKaListBean.DataBean> data) {
        super(R.layout.item_mine_shengka, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengKaListBean.DataBean item) {
        RoundedImageView roundedImageView = helper.getView(R.id.riv_ims_bg);
        LoaderManager.getLoader().loadNet(roundedImageView, item.getImageUrl(), null);
        List<ShengKaListBean.DataBean.SentencesBean> sentences = item.getSentences();
        // Only the first sentence is shown. With a null or empty list the text is cleared.
        if (sentences != null && sentences.size() > 0) {
            ShengKaListBean.DataBean.SentencesBean sentencesBean = sentences.get(0);
            helper.setText(R.id.tv_ims_sentence, sentencesBean.getContent());
        } else {
            helper.setText(R.id.tv_ims_sentence, "");
        }
        // Only a selfPraise of 1 shows the filled icon; any other value shows the empty one.
        if (item.getSelfPraise() == 1) {
            helper.setImageResource(R.id.iv_ims_zan,R.drawable.zan);
        } else {
            helper.setImageResource(R.id.iv_ims_zan,R.drawable.not_zan);
        }
        helper.setText(R.id.tv_ims_zan_num,""+item.getPraiseNum());
    }
}

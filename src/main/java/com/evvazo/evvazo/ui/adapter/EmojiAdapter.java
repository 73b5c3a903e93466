/*
 * Fills the emoji picker grid with one cell per EmojiBean, drawing the cell whose id is 0 as the
 * delete key.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.message.EmojiBean;

import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<EmojiBean, BaseViewHolder> {
    public EmojiAdapter(List<EmojiBean> data, int currentPage, int maxPageItems) {
        super(R.layout.chat_item_emoji, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmojiBean item) {
        // Id 0 shows the delete icon as the cell background instead of text; every other cell gets
        // its emoji through setText.
        if (item.getId() == 0) {
            helper.setBackgroundRes(R.id.et_emoji, R.drawable.chat_icon_emoji_delete);
        } else {
            helper.setText(R.id.et_emoji, item.getUnicodeInt());
        }
    }
}

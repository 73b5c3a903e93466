/*
 * Adapter that shows each sentence of a ShengKaBean entry as one line of text in the
 * item_shengka_script layout.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ShengKaBean;

import java.util.List;

public class ShengKaDetailScriptAdapter extends BaseQuickAdapter<ShengKaBean.DataBean.SentencesBean,BaseViewHolder> {

    public ShengKaDetailScriptAdapter(List<ShengKaBean.DataBean.SentencesBean> data) {
        super(R.layout.item_shengka_script,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengKaBean.DataBean.SentencesBean item) {
        // The only binding made: the sentence content goes into tv_iss_content.
        helper.setText(R.id.tv_iss_content,item.getContent());
    }
}

/*
 * Adapter that shows each sentence of a ShengKaListBean entry as one line in the
 * item_shengka_script layout, which it shares with ShengKaDetailScriptAdapter.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ShengKaListBean;

import java.util.List;

public class ShengKaScriptAdapter extends BaseQuickAdapter<ShengKaListBean.DataBean.SentencesBean,BaseViewHolder> {

    public ShengKaScriptAdapter(List<ShengKaListBean.DataBean.SentencesBean> data) {
        super(R.layout.item_shengka_script,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengKaListBean.DataBean.SentencesBean item) {
        // Binds only the sentence content to tv_iss_content.
        helper.setText(R.id.tv_iss_content,item.getContent());
    }
}

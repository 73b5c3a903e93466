/*
 * Binds one label search result row, showing the label after a "# " prefix and its article count.
 */
package com.evvazo.evvazo.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ShengkaLabelSearchBean;

import java.util.List;

public class ArticleLabelRecommendAdapter extends BaseQuickAdapter<ShengkaLabelSearchBean.DataBean, BaseViewHolder> {

    public ArticleLabelRecommendAdapter(List<ShengkaLabelSearchBean.DataBean> datas) {
        super(R.layout.item_shengka_label_search, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShengkaLabelSearchBean.DataBean item) {
        helper.setText(R.id.tv_ials_label, "# " + item.getLabel());
        // The count is passed as a format argument to a string resource, so its wording comes from
        // the resource.
        helper.setText(R.id.tv_ials_article_count, mContext.getString(R.string.shengka_publish_add_label_item_article_count, item.getShengkaCount()));
    }
}

/*
 * Adapter for a list of text flags that renders each item in item_shengka_create_content_flag and
 * sizes the item's root layout by the length of the string.
 */
package com.evvazo.evvazo.ui.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.zl.frame.utils.ConvertUtils;

import java.util.List;

public class ShengKaCreateContentFlagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ShengKaCreateContentFlagAdapter(List<String> data) {
        super(R.layout.item_shengka_create_content_flag,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout itemRoot = helper.getView(R.id.item_af);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemRoot.getLayoutParams();
        // Adds one 30dp row for every 17 characters, using integer division. A 40-character item
        // gives 40/17 = 2, plus 1, so 3 rows and 90dp. An empty string still gets one row of 30dp.
        // The item must not be null, because length() is called on it.
        int heightDp = (item.length()/17) + 1;
        layoutParams.height = ConvertUtils.dp2px(heightDp*30);
    }
}

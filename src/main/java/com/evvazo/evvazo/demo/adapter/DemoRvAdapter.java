/*
 * List adapter that fills each item_demo_1 row with a TestForDrag's user name and age, and
 * registers the row's button for child clicks.
 */
package com.evvazo.evvazo.demo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.mode.TestForDrag;

import java.util.List;

public class DemoRvAdapter extends BaseQuickAdapter<TestForDrag,BaseViewHolder> {



    public DemoRvAdapter(List<TestForDrag> data) {
        super(R.layout.item_demo_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestForDrag item) {
        helper.setText(R.id.tv_item_t1_name,item.getUserName());

        // Appending an empty string turns the age into a String, so setText receives text.
        helper.setText(R.id.tv_item_t1_age,item.getAge()+"");
        // Taps on this button go to the adapter's child click listener, not to the row's item
        // click listener.
        helper.addOnClickListener(R.id.btn_item_t1);

    }
}

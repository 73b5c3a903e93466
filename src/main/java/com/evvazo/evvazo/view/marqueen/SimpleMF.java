/*
 * Turns strings into centered 16sp white TextViews that SimpleMarqueeView later adopts; each
 * setData call replaces the previous views.
 */
package com.evvazo.evvazo.view.marqueen;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯的条目工厂：每个字符串生成一个居中的 TextView，交给 {@link SimpleMarqueeView} 显示。
 */
public class SimpleMF {

    private final Context mContext;
    private final List<TextView> mViews = new ArrayList<>();

    public SimpleMF(Context context) {
        mContext = context;
    }

    /**
     * 设置数据，每条生成一个 TextView
     */
    public void setData(List<String> data) {
        // Cleared first, so a null list leaves the factory empty instead of keeping old items.
        mViews.clear();
        if (data == null) {
            return;
        }
        for (String text : data) {
            TextView textView = new TextView(mContext);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(0xFFFFFFFF);
            mViews.add(textView);
        }
    }

    public List<TextView> getMarqueeViews() {
        // Returns the live list; SimpleMarqueeView detaches each view from any old parent before
        // adding it.
        return mViews;
    }
}

/*
 * A GridLayoutManager whose canScrollVertically returns false, so a grid using it does not scroll
 * vertically on its own.
 */
package com.evvazo.evvazo.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格 LayoutManager：wrap_content 的列表按全部内容测量高度（GridLayoutManager 自带的
 * auto-measure），自身不竖向滚动，由外层页面滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

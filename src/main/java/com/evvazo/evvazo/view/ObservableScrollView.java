/*
 * A NestedScrollView subclass with no behaviour of its own; its constructors only forward to the
 * superclass, so layouts can use it and attach scroll-change listeners.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动的 ScrollView：页面用 NestedScrollView 的 setOnScrollChangeListener 监听滚动位置
 * （标题栏渐变、滑到底加载更多）。
 */
public class ObservableScrollView extends NestedScrollView {

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

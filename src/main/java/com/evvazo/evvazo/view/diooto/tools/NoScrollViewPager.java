/*
 * ViewPager whose paging can be switched off at runtime. While mScrollable is false, both touch
 * entry points return false, so the pager neither intercepts nor consumes gestures and they reach
 * its children. Both also catch IllegalArgumentException from the superclass and treat the event
 * as unhandled.
 */
package com.evvazo.evvazo.view.diooto.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止左右滑动的 ViewPager（大图缩回、关闭的过程中禁止翻页）。
 * 也吞掉双指缩放图片时 ViewPager 偶发的 pointerIndex 越界异常。
 */
public class NoScrollViewPager extends ViewPager {

    private boolean mScrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets the child page keep the whole gesture.
        if (!mScrollable) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mScrollable) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

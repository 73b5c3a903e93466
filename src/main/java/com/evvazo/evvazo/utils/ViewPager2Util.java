/*
 * Raises one ViewPager2's drag threshold by reading its private inner RecyclerView through
 * reflection and multiplying that view's mTouchSlop by 4, so a swipe must travel farther before
 * paging starts (for example 8px becomes 32px). Only this pager instance changes. Any lookup,
 * access or cast failure is caught and printed, and the pager keeps its default sensitivity.
 */
package com.evvazo.evvazo.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

/**
 * ViewPager2 工具类
 */
public class ViewPager2Util {

    /**
     * 降低灵敏度
     * @param viewPager2
     */
    public static void reduceSensitive(ViewPager2 viewPager2) {
        try {
            Field mRecyclerViewField = ViewPager2.class.getDeclaredField("mRecyclerView");
            mRecyclerViewField.setAccessible(true);
            RecyclerView rv = (RecyclerView) mRecyclerViewField.get(viewPager2);

            Field mTouchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlopField.setAccessible(true);
            int slop = (int) mTouchSlopField.get(rv);
            mTouchSlopField.set(rv, slop * 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

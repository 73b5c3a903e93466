package com.evvazo.evvazo.view.diooto.interfaces;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 大图浏览的页码指示器（浏览页面的静态字段 iIndicator）。
 */
public interface IIndicator {

    /** 把指示器加到浏览页面的容器里 */
    void attach(FrameLayout parent);

    /** 浏览页面显示后，跟随 viewPager 切换 */
    void onShow(ViewPager viewPager);
}

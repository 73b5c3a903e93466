/*
 * Per-page loading-progress callbacks for the image browser; every method takes the page index, so
 * one implementation can serve several pages.
 */
package com.evvazo.evvazo.view.diooto.interfaces;

import android.widget.FrameLayout;

/**
 * 大图加载进度的显示方式（浏览页面的静态字段 iProgress，设置了才显示）。
 * position 是图片在浏览页中的下标。
 */
public interface IProgress {

    /** 把进度控件加到这一页的容器里 */
    void attach(int position, FrameLayout parent);

    void onStart(int position);

    /** @param progress 0-100 */
    void onProgress(int position, int progress);

    void onFinish(int position);

    void onFailed(int position);
}

/*
 * Gives the display's width and height in pixels; both getters call screenSize, which reads the
 * real size of the default display from the window service.
 */
package com.zl.frame.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.zl.frame.utils.use.ZUtils;

/**
 * 屏幕工具: the full display size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return screenSize().x;
    }

    public static int getScreenHeight() {
        return screenSize().y;
    }

    private static Point screenSize() {
        WindowManager wm = (WindowManager) ZUtils.getApp().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // Without a window service, it falls back to the width and height in the resource display
        // metrics.
        if (wm == null) {
            point.x = ZUtils.getApp().getResources().getDisplayMetrics().widthPixels;
            point.y = ZUtils.getApp().getResources().getDisplayMetrics().heightPixels;
        } else {
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }
}

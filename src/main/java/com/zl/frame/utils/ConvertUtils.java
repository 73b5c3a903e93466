package com.zl.frame.utils;

import com.zl.frame.utils.use.ZUtils;

/**
 * 单位换算
 */
public class ConvertUtils {

    /**
     * dp → px, rounded to the nearest pixel (negative values too).
     */
    public static int dp2px(float dpValue) {
        float density = ZUtils.getApp().getResources().getDisplayMetrics().density;
        return Math.round(dpValue * density);
    }
}

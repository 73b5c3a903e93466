/*
 * Starts RongHelper and ShanyanHelper and requests getSYPhoneInfo only once the stored
 * NEED_SPLASH_AGREE_YS_DIALOG_HINT flag is false; when the flag is missing, the default of true
 * skips everything.
 */
package com.evvazo.evvazo.helper;

import com.evvazo.evvazo.config.SPConstant;

public class InitHelper {
    public static void init() {
        //如果尚未同意隐私弹窗则什么内容都不做直接返回
        if (SPHelper.getBoolean(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, true))
            return;
        RongHelper.init();
        ShanyanHelper.init();
        ShanyanHelper.getSYPhoneInfo();
    }
}

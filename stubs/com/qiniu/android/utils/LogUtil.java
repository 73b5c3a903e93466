/*
 * Stand-in for the Qiniu SDK's utils.LogUtil (com.qiniu.android.utils). The served Qiniu SDK 7.5.2
 * has no such class (it came with 8.x, which no registry here serves); this one logs through
 * android.util.Log.
 */
package com.qiniu.android.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "QiniuAndroidSDK";

    public static int d(String msg) {
        return Log.d(TAG, msg == null ? "null" : msg);
    }
}

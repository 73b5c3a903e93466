/*
 * Shows short toasts from any thread: a call on the main thread shows at once, and any other call
 * is posted through a handler bound to the main looper.
 */
package com.zl.frame.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zl.frame.utils.use.ZUtils;

/**
 * 吐司工具: short toasts on the main thread; an empty text shows nothing.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(final CharSequence text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ZUtils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ZUtils.getApp(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The resource is looked up before the empty check, so a string resource that is empty shows
     * nothing.
     */
    public static void showShort(int resId) {
        showShort(ZUtils.getApp().getString(resId));
    }
}

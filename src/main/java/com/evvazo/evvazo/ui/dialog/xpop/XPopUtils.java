package com.evvazo.evvazo.ui.dialog.xpop;

import android.view.View;

/**
 * 描述：XPopup 弹窗的工具方法
 */
public class XPopUtils {

    /**
     * Sets one click listener on several views at once, as BasePopupWindow.setViewClickListener
     * does for the BasePopup dialogs. Null views are skipped.
     */
    public static void setViewClickListener(View.OnClickListener listener, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}

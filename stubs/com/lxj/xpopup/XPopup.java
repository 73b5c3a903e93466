// Stands in for XPopup (com.lxj.xpopup); the real library is not served by any registry here.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;

import com.lxj.xpopup.core.BasePopupView;

/** Global popup settings and the builder that shows a custom popup view. */
public class XPopup {

    private static int shadowBgColor = Color.parseColor("#7F000000");

    private XPopup() {
    }

    /** Colour of the shade behind popups shown from now on. */
    public static void setShadowBgColor(int color) {
        shadowBgColor = color;
    }

    public static int getShadowBgColor() {
        return shadowBgColor;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        /** The popup view to show; call show() on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }
    }
}

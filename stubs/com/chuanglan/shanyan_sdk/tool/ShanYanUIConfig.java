/*
 * Stand-in for the Shanyan one-key login SDK's auth page theme (com.chuanglan.shanyan_sdk.tool).
 * The vendor SDK is not served by any registry here and its auth page is never shown (see
 * OneKeyLoginManager); the builder keeps the values the app sets.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {

    Drawable authBGImgPath;
    String activityEnterAnim;
    String activityExitAnim;
    boolean authNavHidden;
    boolean logoHidden;
    boolean virtualKeyTransparent;
    int numFieldOffsetY;
    int numberSize;
    int sloganOffsetY;
    int logBtnOffsetY;
    Drawable logBtnImgPath;
    int logBtnHeight;
    int logBtnWidth;
    int logBtnTextSize;
    final List<CustomView> customViews = new ArrayList<>();
    boolean checkBoxHidden;
    int privacyOffsetBottomY;
    boolean privacyState;
    Drawable uncheckedImgPath;
    Drawable checkedImgPath;
    int appPrivacyBaseColor;
    int appPrivacyColor;
    String appPrivacyOneName;
    String appPrivacyOneUrl;
    String[] privacyText;

    private ShanYanUIConfig() {
    }

    /** A custom view on the auth page and its tap handler. */
    static class CustomView {
        final View view;
        final boolean finishOnClick;
        final boolean inTitleBar;
        final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean inTitleBar, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.inTitleBar = inTitleBar;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public Builder setAuthBGImgPath(Drawable drawable) {
            config.authBGImgPath = drawable;
            return this;
        }

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
            config.activityEnterAnim = enterAnim;
            config.activityExitAnim = exitAnim;
            return this;
        }

        public Builder setAuthNavHidden(boolean hidden) {
            config.authNavHidden = hidden;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        public Builder setVirtualKeyTransparent(boolean transparent) {
            config.virtualKeyTransparent = transparent;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            config.logBtnImgPath = drawable;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            config.logBtnWidth = width;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, boolean inTitleBar, ShanYanCustomInterface listener) {
            config.customViews.add(new CustomView(view, finishOnClick, inTitleBar, listener));
            return this;
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            config.checkBoxHidden = hidden;
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int offsetY) {
            config.privacyOffsetBottomY = offsetY;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            config.uncheckedImgPath = drawable;
            return this;
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            config.checkedImgPath = drawable;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            config.appPrivacyBaseColor = baseColor;
            config.appPrivacyColor = privacyColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            config.privacyText = new String[]{text1, text2, text3, text4, text5};
            return this;
        }

        public ShanYanUIConfig build() {
            return config;
        }
    }
}

/*
 * Builds the ShanYan SDK's one-tap login authorization screen config. It hides the carrier
 * navigation bar and logo, places the number, slogan and login button at fixed offsets, and shows
 * the privacy checkbox unchecked with one agreement link. A custom "其他号码登录" text is added below,
 * and tapping it calls the caller's OnClickListener.otherLogin. It builds everything from the
 * application context, so it can run without an activity.
 */
package com.evvazo.evvazo.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.evvazo.evvazo.R;
import com.zl.frame.ZApplication;
import com.zl.frame.utils.ConvertUtils;

/**
 * 闪验自定义配置工具类
 */
public class SYConfigUtil {

    /**
     * 获取C模式配置
     * @return
     */
    public static ShanYanUIConfig getCConfig(OnClickListener mListener) {
        // ======================
        // C模式自定义界面
        // ======================
        TextView shanyun_custom_C_4 = new TextView(ZApplication.getInstance());
        // The text view is created on the application context because no activity is passed in; it
        // is handed to the SDK through addCustomView below.
        shanyun_custom_C_4.setText("其他号码登录");
        shanyun_custom_C_4.setTextColor(Color.parseColor("#6A8695"));
        shanyun_custom_C_4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins in LayoutParams are in pixels, so dp2px turns the 280dp top offset into pixels
        // for the device's density.
        layoutParams5.setMargins(0, ConvertUtils.dp2px(280f), 0, 0);
        layoutParams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        shanyun_custom_C_4.setLayoutParams(layoutParams5);

        // ======================
        // 自定义授权界面配置模式C
        // ======================
        ShanYanUIConfig landscape_config = new ShanYanUIConfig.Builder()

                .setAuthBGImgPath(ZApplication.getInstance().getDrawable(R.drawable.splash_bg))
                .setActivityTranslateAnim("anim_start_enter", "anim_start_exit")//activity 进场动画和退场动画

                // 导航栏部分
                .setAuthNavHidden(true)//营运商授权页导航栏隐藏

                // logo部分
                .setLogoHidden(true)//营运商授权页LOGO隐藏
                .setVirtualKeyTransparent(true)//设置虚拟键导航栏透明

                // 号码栏部分
                .setNumFieldOffsetY(60)//号码栏相对于状态栏的位置
                .setNumberSize(36)//号码字体大小
                // 设置slogan部分
                .setSloganOffsetY(120)//slogan距离导航栏偏移量

                // 登录按钮
                .setLogBtnOffsetY(200)
                .setLogBtnImgPath(ZApplication.getInstance().getDrawable(R.drawable.sy_login_bg_sel))//登录按钮图片
                .setLogBtnHeight(40)//登录按钮高度
                .setLogBtnWidth(232)
                .setLogBtnTextSize(16)
                //添加自定义view
                .addCustomView(shanyun_custom_C_4, true, false, new ShanYanCustomInterface() {
                    @Override
                    public void onClick(Context context, View view) {
                        // A null listener is allowed; the custom text then shows but a tap does
                        // nothing.
                        if (mListener != null) {
                            mListener.otherLogin();
                        }
                    }
                })


                .setCheckBoxHidden(false)//显示复选框
                .setPrivacyOffsetBottomY(20)
                .setPrivacyState(false)//多条款checkbox选择框状态
                .setUncheckedImgPath(ContextCompat.getDrawable(ZApplication.getInstance(), R.drawable.common_not_choose))//复选框未选中状态图片
                .setCheckedImgPath(ContextCompat.getDrawable(ZApplication.getInstance(), R.drawable.common_choose))//复选框选中状态图片

                // 协议文字部分
                .setAppPrivacyColor(Color.parseColor("#6A8695"), Color.parseColor("#00A4FF"))//协议文字
                .setAppPrivacyOne("用户隐私协议", "http://www.app.example/doc/privacy_policy.html")//协议名称1和URL1
                .setPrivacyText("同意", "和", "", "", "并授权获取本机号码")
                .build();

        // Each call builds a new TextView and a new config, so nothing is shared between calls.
        return landscape_config;
    }

    /**
     * Callback for the one custom action on the login screen, so the caller can switch to another
     * login path.
     */
    public interface OnClickListener {
        /**
         * 其他号码登录
         */
        void otherLogin();
    }
}

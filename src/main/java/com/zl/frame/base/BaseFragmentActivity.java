/*
 * Base FragmentActivity that inflates the subclass layout, binds views, applies status-bar styles
 * chosen by flags, locks orientation, passes intent extras to initParams, and then calls the view
 * and listener hooks. The flag setters must run before this onCreate body, for example before
 * super.onCreate in the subclass. Touch throttling is always on: a down event arriving within 200
 * ms of the last accepted one is consumed.
 */
package com.zl.frame.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @Describe： BaseFragmentActivity
 */

public abstract class BaseFragmentActivity extends FragmentActivity {
    protected abstract int getLayout();

    /**
     * 初始化参数
     */
    public abstract void initParams(Bundle params);

    /**
     * 初始化view
     */
    protected abstract void initAllMembersView(final Bundle savedInstanceState);

    /**
     * 初始化监听器
     */
    protected abstract void initAllMembersListener();


    private boolean isPortrait = true; //是否竖屏
    private boolean isImmersionBar = false; //是否沉浸式状态栏
    private boolean isFullScreen = false; //是否全屏
    /**
     * True by default; the isImmersionBar and isFullScreen setters clear it whatever value they
     * are given.
     */
    private boolean isDefaultStateBar = true; //是否默认状态栏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exceptions during setup are printed, and the activity is finished.
        try {
            setContentView(getLayout());
            ButterKnife.bind(this);

            // Styles run in the order immersion, full screen, default, and each one calls init on
            // its own chain, so a later style is applied after an earlier one.
            if (isImmersionBar) {
                setStatusBarImmersion();
            }

            if (isFullScreen) {
                setStatusBarDismiss();
            }

            if (isDefaultStateBar) {
                setDefaultStateBar();
            }

            if (isPortrait) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Without extras, initParams is not called at all.
                initParams(bundle);
            }
            // A launch that only brought the task forward finishes this instance before the view
            // and listener hooks run.
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }

            initAllMembersView(savedInstanceState);
            initAllMembersListener();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }

    }

    /**
     * 设置默认状态栏(白色)
     */
    public void setDefaultStateBar() {
        // Public, so a subclass can reapply this light style after switching to another one at
        // runtime.
        ImmersionBar.with(this)
                .statusBarColor("#F9FBFF")
                .fitsSystemWindows(true)
                .navigationBarColor("#F9FBFF")
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 设置沉浸式效果
     */
    private void setStatusBarImmersion() {
        ImmersionBar.with(this)
                .navigationBarColor("#FFFFFF")
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * 设置状态栏不显示
     */
    private void setStatusBarDismiss() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * 设置字体颜色是黑色 Android6.0
     */
    public void setStateBarTextColorBlack() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 设置字体颜色是黑色，导航栏深色
     */
    public void setStateBarTransNavBlack() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .navigationBarColor("#1E2533")
                .navigationBarDarkIcon(false)
                .init();
    }

    /**
     * 设置状态栏白色 底黑色字体
     */
    public void setStateBarTextColorWhite() {
        ImmersionBar.with(this)
                .statusBarColor("#FFFFFFFF")
                .fitsSystemWindows(true)
                .navigationBarColor("#FFFFFFFF")
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 设置横竖屏
     */
    public void isPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    /**
     * 是否需要沉浸式
     */
    public void isImmersionBar(boolean isImmersionBar) {
        this.isImmersionBar = isImmersionBar;
        isDefaultStateBar = false;
    }

    /**
     * 是否设置全屏
     */
    public void isFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        isDefaultStateBar = false;
    }

    /**
     * 是否设置默认状态栏
     */
    public void isDefaultStatueBar(boolean isDefaultStateBar) {
        this.isDefaultStateBar = isDefaultStateBar;
    }

    /**
     * Updated only when a down event is accepted, so a burst of rapid taps is measured from the
     * first accepted tap.
     */
    private long lastClick = 0;

    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClick >= 200) { //防快速点击
            lastClick = currentTime;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Consumes any down event that comes less than 200 ms after the last accepted one; for
        // example, taps at 0, 150 and 210 ms deliver the first and the third.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isFastClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

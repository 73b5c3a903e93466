/*
 * Base activity that inflates the subclass layout, binds views with ButterKnife, applies one or
 * more status-bar styles chosen by flags, locks the orientation, then calls the subclass hooks in
 * a fixed order: initParams with the intent extras, initAllMembersView, initAllMembersListener.
 * The flag setters only take effect if called before this onCreate body runs, for example in the
 * subclass onCreate before super.onCreate; calling them from initParams is too late for bars and
 * orientation. The class also drops rapid repeated touches and sets the exit animation in finish.
 */
package com.zl.frame.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zl.frame.R;

/**
 * @Describe： BaseActivity
 */

public abstract class BaseActivity extends AppCompatActivity {
    protected abstract int getLayout();

    /**
     * 初始化参数
     */
    public abstract void initParams(Bundle params);

    /**
     * 初始化view
     */
    protected abstract void initAllMembersView(Bundle savedInstanceState);

    /**
     * 初始化监听器
     */
    protected abstract void initAllMembersListener();


    /**
     * The flags below are read once in onCreate; later changes do not restyle an activity that is
     * already created.
     */
    private boolean isPortrait = true; //是否竖屏
    private boolean isImmersionBar = false; //是否沉浸式状态栏
    private boolean isFullScreen = false; //是否全屏
    /**
     * Starts true and is cleared by isImmersionBar and isFullScreen, even when they are passed
     * false, so the default style runs only when no other mode was requested.
     */
    private boolean isDefaultStateBar = true; //是否默认状态栏
    /**
     * When true, touches are no longer dropped, but isFastClick still runs first and still updates
     * lastClick.
     */
    private boolean cancelFastClick = false; //取消防快速点击
    private boolean isSplash = false; //欢迎页
    /**
     * Read only by setDefaultStateBar; the other bar styles ignore it.
     */
    private boolean keyboardEnable = false; //输入法设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and the activity is finished, so it does not
        // stay open half-built.
        try {
            setContentView(getLayout());
            ButterKnife.bind(this);

            // Each enabled style builds and inits its own ImmersionBar chain in this order, so
            // when several flags are set, the later init is applied after the earlier ones.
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
                // initParams is skipped entirely when the intent has no extras, so subclasses must
                // not depend on it running.
                initParams(bundle);
            }
            // An intent that only brought an existing task to the front closes this new instance;
            // initParams has already run, but the view and listener hooks do not.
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
     * 设置默认状态栏(灰色)
     */
    private void setDefaultStateBar() {
        ImmersionBar.with(this)
                .keyboardEnable(keyboardEnable)
                .statusBarColor("#F5F7F6")
                .fitsSystemWindows(true)
                .navigationBarColor("#FFFFFF")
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
     * 设置状态栏白色 底黑色字体
     */
    public void setStateBarColorWhite() {
        ImmersionBar.with(this)
                .statusBarColor("#FFFFFF")
                .fitsSystemWindows(true)
                .navigationBarColor("#FFFFFF")
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(false)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 设置状态栏灰色 底黑色字体
     */
    public void setStateBarColorGray() {
        ImmersionBar.with(this)
                .statusBarColor("#F5F5F5")
                .fitsSystemWindows(true)
                .navigationBarColor("#FFFFFFFF")
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 设置状态栏黑色 底白色字体
     */
    public void setStateBarColorBlack() {
        ImmersionBar.with(this)
                .statusBarColor("#000000")
                .fitsSystemWindows(true)
                .navigationBarColor("#000000")
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(false)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 设置状态栏深色 底白色字体
     */
    public void setStateBarColorBlack2() {
        ImmersionBar.with(this)
                .statusBarColor("#222C2C")
                .fitsSystemWindows(true)
                .navigationBarColor("#222C2C")
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(false)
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
     * 是否自适配输入法
     */
    public void isFitKeyboard(boolean fitKeyboard) {
        this.keyboardEnable = fitKeyboard;
    }

    /**
     * 是否设置默认状态栏
     */
    public void isDefaultStatueBar(boolean isDefaultStateBar) {
        this.isDefaultStateBar = isDefaultStateBar;
    }

    /**
     * 是否取消防快速点击
     */
    public void setCancelFastClick(boolean cancelFastClick) {
        this.cancelFastClick = cancelFastClick;
    }

    /**
     * 设置欢迎页，退出时无动画
     */
    public void isSplash(boolean isSplash) {
        this.isSplash = isSplash;
    }

    /**
     * Time of the last accepted ACTION_DOWN; rejected touches do not move it.
     */
    private long lastClick = 0;

    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // A down event is accepted at 200 ms or more after the last accepted one, measured from
        // that accepted event. Example: accepted at 1000, then a touch at 1150 is rejected (150 <
        // 200), and a touch at 1250 is accepted and sets lastClick to 1250.
        if (currentTime - lastClick >= 200) { //防快速点击
            lastClick = currentTime;
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the down event, so no view in the window receives that gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isFastClick() && !cancelFastClick) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // Splash screens close with the system transition; all other activities use the
        // framework's finish animations.
        if (!isSplash) {
            overridePendingTransition(R.anim.anim_finish_enter, R.anim.anim_finish_exit);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Base activity for the app's screens. onCreate inflates the layout that a subclass returns and
 * binds views with ButterKnife. It then applies a status-bar style and orientation chosen by flag
 * fields, passes intent extras to initParams, and calls initAllMembersView and then
 * initAllMembersListener. The flag setters only store values that onCreate reads once, so a
 * subclass must call them before super.onCreate runs. Every ACTION_DOWN goes through a 200 ms
 * debounce unless that is turned off, and finish adds an exit animation except on the splash
 * screen.
 */
package com.evvazo.evvazo.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;

import butterknife.ButterKnife;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.evvazo.evvazo.R;

import io.rong.callkit.BaseCallActivity;

public abstract class BaseActivity extends BaseCallActivity {

    // 是否竖屏
    private boolean isPortrait = true;

    /**
     * When true, onCreate applies a style with a white navigation bar and dark icons. It is set
     * only through isImmersionBar, which also turns the default style off.
     */
    private boolean isImmersionBar = false;

    // 是否全屏
    private boolean isFullScreen = false;

    // 是否需要设置状态栏颜色
    private boolean isDefaultStateBar = true;

    // 上一次的点击时间戳
    private long lastClick = 0;

    // 是否取消快速点击效果
    private boolean cancelFastClick = false;

    //是否是开屏页
    private boolean isSplash = false;

    /**
     * Passed to ImmersionBar.keyboardEnable, but only by the default style; the immersion and
     * full-screen styles do not read it.
     */
    private boolean keyboardEnable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is printed and the activity is closed, so it never stays
        // open half-initialized.
        try {
            setContentView(getLayout());
            ButterKnife.bind(this);
            // The three styles are checked in this order, and each runs its own ImmersionBar init,
            // so several can apply if several flags are set. Calling isDefaultStatueBar(true)
            // after isFullScreen turns the default style back on alongside it.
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
            // Extras are read before the brought-to-front check, so initParams runs even for an
            // instance that finishes right after. When there are no extras, initParams is never
            // called, so subclasses must not depend on it having run.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null)
                initParams(bundle);

            // An instance started with FLAG_ACTIVITY_BROUGHT_TO_FRONT closes at once and skips
            // view and listener setup.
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
     * 初始化View
     *
     * @param savedInstanceState
     */
    protected abstract void initAllMembersView(Bundle savedInstanceState);

    /**
     * 设置监听
     */
    protected abstract void initAllMembersListener();

    /**
     * 处理传入参数
     */
    public abstract void initParams(Bundle parme);

    /**
     * Layout resource inflated by onCreate before ButterKnife.bind, so every bound view must exist
     * in it.
     */
    protected abstract int getLayout();

    private void setDefaultStateBar() {
        ImmersionBar.with(this)
                .keyboardEnable(keyboardEnable)  //解决软键盘与底部输入框冲突问题
                .statusBarColor("#F9F9F9")
                .fitsSystemWindows(true)
                .navigationBarColor("#FFFFFF")
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    private void setStatusBarImmersion() {
        ImmersionBar.with(this)
                .navigationBarColor("#FFFFFF")
                .navigationBarDarkIcon(true)
                .init();
    }

    private void setStatusBarDismiss() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)//隐藏状态栏和导航栏
                .fitsSystemWindows(false)
                .init();//必须调用方可应用以上配置

    }

    /**
     * 设置文字暗黑色
     */
    public void setStateBarTextColorBlack() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 状态栏 白色背景  白色文字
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
     * 状态栏 灰色背景  黑色文字
     */
    public void setStateBarColorGray() {
        ImmersionBar.with(this)
                .statusBarColor("#F9F9F9")
                .fitsSystemWindows(true)
                .navigationBarColor("#FFFFFFFF")
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f)
                .init();
    }

    /**
     * 状态栏 黑色背景  白色文字
     */
    public void setStateBarColorBlack() {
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
     * 设置是否是竖屏
     *
     * @param portrait
     */
    public void isPortrait(boolean portrait) {
        this.isPortrait = portrait;
    }


    /**
     * 设置是否是沉浸式模式
     *
     * @param isImmersionBar
     */
    public void isImmersionBar(boolean isImmersionBar) {
        // Also clears the default style, so only the immersion style runs unless
        // isDefaultStatueBar(true) is called afterwards.
        this.isImmersionBar = isImmersionBar;
        this.isDefaultStateBar = false;
    }


    /**
     * 设置是否是全屏样式
     *
     * @param isFullScreen
     */
    public void isFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        // Clearing the default style here means the full-screen style alone runs, since both would
        // otherwise be applied in onCreate.
        this.isDefaultStateBar = false;
    }

    public void isFitKeyboard(boolean isFit) {
        this.keyboardEnable = isFit;
    }


    /**
     * 开启默认样式
     *
     * @param isDefaultStateBar
     */
    public void isDefaultStatueBar(boolean isDefaultStateBar) {
        this.isDefaultStateBar = isDefaultStateBar;
    }

    /**
     * 是否取消快速点击
     *
     * @param cancelFastClick
     */
    public void setCancelFastClick(boolean cancelFastClick) {
        this.cancelFastClick = cancelFastClick;
    }

    /**
     * 当前Activity是否是开屏页
     *
     * @param isSplash
     */
    public void isSplash(boolean isSplash) {
        this.isSplash = isSplash;
    }


    /**
     * 是否快速点击
     *
     * @return 是否是快速点击
     */
    private boolean isFastClick() {

        // Example: with lastClick at 1000, a touch at 1150 gives 150, which is under 200, so it
        // counts as fast and lastClick stays put. The window is therefore measured from the last
        // accepted touch: a touch at 1250 gives 250, passes, and sets lastClick to 1250. With
        // lastClick starting at 0, the first touch always passes.
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastClick;

        if (timeInterval < 200)
            return true;

        lastClick = currentTime;
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // isFastClick runs before cancelFastClick is checked, so lastClick still advances when
            // the debounce is off. Returning true consumes only the ACTION_DOWN; the other actions
            // of that gesture still reach super.
            if (isFastClick() && !cancelFastClick)
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation also plays when onCreate itself calls finish after an error or a
        // brought-to-front launch.
        if (!isSplash) {
            overridePendingTransition(R.anim.anim_finish_enter, R.anim.anim_finish_exit);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

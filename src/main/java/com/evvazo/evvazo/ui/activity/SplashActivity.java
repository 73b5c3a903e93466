package com.evvazo.evvazo.ui.activity;

import android.os.Bundle;
import android.os.Handler;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.bean.CommentBqListBean;
import com.evvazo.evvazo.bean.ConfigBean;
import com.evvazo.evvazo.config.CachCenter;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.InitHelper;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.ShanyanHelper;
import com.evvazo.evvazo.ui.dialog.SplashAgreePolicyDialog;
import com.evvazo.evvazo.utils.RouteUtil;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;

/**
 * Launch screen. It prefetches config and the comment emoji list, then after a delay shows the
 * policy dialog or moves on to login.
 */
public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        isFullScreen(true);
        isSplash(true);
        return R.layout.activity_splash;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Both requests are sent without waiting on each other, and start() does not wait for
        // their results either.
        getConfig();
        getData();
    }

    private final Handler handler = new Handler();
    private final Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            start();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the front schedules start() after 2000 ms; onPause drops a start still
        // pending, so leaving or finishing within the delay starts nothing.
        handler.postDelayed(startRunnable, 2000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(startRunnable);
    }


    @Override
    protected void initAllMembersListener() {

    }

    @Override
    public void initParams(Bundle params) {

    }

    private void start() {
        // The default of true shows the dialog on first launch. Only agree() stores false, so
        // refusing shows it again on the next launch.
        if (SPHelper.getBoolean(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, true)) {

            SplashAgreePolicyDialog dialog = new SplashAgreePolicyDialog(SplashActivity.this);
            dialog.setOnClickListener(new SplashAgreePolicyDialog.OnClickListener() {
                @Override
                public void agree() {
                    SPHelper.put(SPConstant.NEED_SPLASH_AGREE_YS_DIALOG_HINT, false);
                    toLogin();
                    dialog.dismiss();
                }

                @Override
                public void refuse() {
                    SplashActivity.this.finish();
                }
            });
            dialog.showPopupWindow();
        } else {
            toLogin();
        }
    }

    /**
     * 登录
     */
    private void toLogin() {
        // Init only runs after the policy has been agreed to, either now or on an earlier launch.
        InitHelper.init();
        if (!SPHelper.isLogin()) {
            ShanyanHelper.openLoginAuth(SplashActivity.this);
        } else {
            RouteUtil.loginToMain(this);
        }
    }

    private void getConfig() {
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getConfig()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<ConfigBean>(SplashActivity.this, false, new A2Callback<ConfigBean>() {
                    @Override
                    public void onSuccess(ConfigBean bean) {
                        // The upload token is cached only when both the response and its data are
                        // present. A failure leaves any existing token as it was.
                        if (bean != null && bean.getData() != null) {
                            CachCenter.getInstance().setQiNiuToken(bean.getData().getQiNiuToken());
                        }
                    }

                    @Override
                    public void onFail(ConfigBean bean) {
                    }
                }));
    }


    /**
     * 获取用户评论表情列表
     */
    private void getData() {
        ZHttp.RETROFIT().create(BasicService.class)
                .getCommentBq()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<CommentBqListBean>(SplashActivity.this, false, new A2Callback<CommentBqListBean>() {
                    @Override
                    public void onSuccess(CommentBqListBean bean) {
                        if (bean != null && bean.getData() != null) {
                            // The emoji cache is written only when data is present, so a failed or
                            // empty response keeps the previous cache.
                            SPHelper.setShengkaCommentBqCache(bean);
                        }
                    }

                    @Override
                    public void onFail(CommentBqListBean bean) {
                    }
                }));
    }

}

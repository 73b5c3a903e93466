/*
 * Sends report, block and account-cancel requests through AuthService for the user id read from
 * SPHelper. All three methods share one flow: return early when that id is 0, build the call from
 * ZHttp's Retrofit instance, compose it with ApiTransformer.norTransformer, and subscribe with an
 * Api2CallbackSubscriber on the given Context. Success is passed on through the optional
 * OnStateListener, while failure only shows the server message as a short toast.
 */
package com.evvazo.evvazo.helper;

import android.content.Context;

import com.evvazo.evvazo.api.AuthService;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ToastUtils;

public class AuthHelper {

    /**
     * 举报
     *
     * @param type      举报类型
     * @param contentId 目标内容id
     * @param reason    举报原因
     */
    public static void report(Context activity, int type, int contentId, String reason, final OnStateListener listener) {
        final int userId = SPHelper.getUserId();
        // With a user id of 0, nothing is sent and the listener is not called.
        if (userId == 0) {
            return;
        }
        // The report type goes before the user id here, in the order AuthService.report takes
        // them.
        ZHttp.RETROFIT()
                .create(AuthService.class)
                .report(type, userId, contentId, reason)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The listener is optional. It is called only on success, never on
                        // failure.
                        if (listener != null) {
                            listener.success();
                        }
                    }

                    @Override
                    public void onFail(BaseBean bean) {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }));
    }

    /**
     * 拉黑
     *
     * @param targetUserId 目标用户id
     * @param reason       拉黑原因
     */
    public static void block(Context activity, int targetUserId, String reason, final OnStateListener listener) {
        final int userId = SPHelper.getUserId();
        if (userId == 0) {
            return;
        }
        ZHttp.RETROFIT()
                .create(AuthService.class)
                .block(userId, targetUserId, reason)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (listener != null) {
                            listener.success();
                        }
                    }

                    @Override
                    public void onFail(BaseBean bean) {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }));
    }

    /**
     * 注销用户
     *
     * @param reason 注销原因
     */
    public static void cancel(Context activity, String reason, final OnStateListener listener) {
        final int userId = SPHelper.getUserId();
        if (userId == 0) {
            return;
        }
        // Sends only the user id and the reason, with the same early return and callbacks as
        // report and block.
        ZHttp.RETROFIT()
                .create(AuthService.class)
                .cancel(userId, reason)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (listener != null) {
                            listener.success();
                        }
                    }

                    @Override
                    public void onFail(BaseBean bean) {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }));
    }


    /**
     * Called with no arguments once a request in this class succeeds.
     */
    public interface OnStateListener {
        void success();
    }


}

/*
 * Sends follow and unfollow requests for another user, on behalf of the user id read from
 * SPHelper. Both methods build the call from ZHttp's Retrofit instance with AddressBookService,
 * compose it with ApiTransformer.norTransformer, and subscribe with callbacks that do nothing, so
 * callers get no result back.
 */
package com.evvazo.evvazo.helper;

import android.app.Activity;

import com.evvazo.evvazo.api.AddressBookService;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;

/**
 * 内部通讯录帮助类
 */
public class AddressBookHelper {

    /**
     * 关注
     * @param targetUserId 目标用户id
     */
    public static void follow(Activity activity, int targetUserId) {
        final int userId = SPHelper.getUserId();
        // A stored user id of 0 ends the call here, before any request is built.
        if (userId == 0) {
            return;
        }
        ZHttp.RETROFIT().create(AddressBookService.class).follow(userId, targetUserId).compose(ApiTransformer.norTransformer()).subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onFail(BaseBean bean) {

            }
        }));
    }

    /**
     * 取消关注
     * @param targetUserId 目标用户id
     */
    public static void unFollow(Activity activity, int targetUserId) {
        final int userId = SPHelper.getUserId();
        if (userId == 0) {
            return;
        }
        // Same flow as follow, but calls unFollow on the service. The server's answer is dropped
        // on both success and failure.
        ZHttp.RETROFIT().create(AddressBookService.class).unFollow(userId, targetUserId).compose(ApiTransformer.norTransformer()).subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onFail(BaseBean bean) {

            }
        }));
    }

}

/*
 * Groups user-account work: fetching full info, cards and simple or extended profiles from
 * UserService, sending profile updates, and writing the logged-in user's fields through SPHelper.
 * Requests tied to the current user read its id from SPHelper and do nothing when it is 0. The
 * simple and extended lookups need only the other user's id. saveUserInfo writes the login flag,
 * and cleanUserInfo clears the SPUtils store in one call. Results go back through small listener
 * interfaces; some also receive failures, others only success.
 */
package com.evvazo.evvazo.helper;

import android.app.Activity;
import android.content.Context;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.bean.UserCardBean;
import com.evvazo.evvazo.bean.UserInfoBean;
import com.evvazo.evvazo.bean.UserSimpleExtendInfoBean;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.mode.UserExtendModel;
import com.evvazo.evvazo.mode.UserModel;
import com.evvazo.evvazo.view.CircleImageView;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.loader.LoaderManager;
import com.zl.frame.utils.SPUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.need.RequestBodyUtil;

public class UserHelper {
    /**
     * 根据id获取用户信息
     */
    public static void getUserInfo(final Context activity, final int otherId, final OnGetInfoListener listener) {
        // Sends the viewer's id with the target id; on failure the listener gets the response bean
        // itself, so callers can read its message.
        final int userId = SPHelper.getUserId();
        if(userId!=0) {
            ZHttp.RETROFIT()
                    .create(UserService.class)
                    .getUserInfoByIds(userId, otherId)
                    .compose(ApiTransformer.<UserInfoBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<UserInfoBean>() {
                        @Override
                        public void onSuccess(UserInfoBean t) {
                            if (listener != null) {
                                listener.success(t);
                            }
                        }

                        @Override
                        public void onFail(UserInfoBean t) {
                            if (listener != null) {
                                listener.fail(t);
                            }
                        }
                    }));
        }
    }


    /**
     * 获取用户名片
     */
    public static void getUserCard(final Context activity, final int otherId, final OnGetCardListener listener) {
        // Same pattern as getUserInfo, returning the user card.
        final int userId = SPHelper.getUserId();
        if(userId!=0) {
            ZHttp.RETROFIT()
                    .create(UserService.class)
                    .getUserCard(userId, otherId)
                    .compose(ApiTransformer.<UserCardBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<UserCardBean>() {
                        @Override
                        public void onSuccess(UserCardBean t) {
                            if (listener != null) {
                                listener.success(t);
                            }
                        }

                        @Override
                        public void onFail(UserCardBean t) {
                            if (listener != null) {
                                listener.fail(t);
                            }
                        }
                    }));
        }
    }

    /**
     * Needs no stored user id, so it runs even when none is stored; failures are dropped and the
     * listener only hears success.
     */
    public static void getUserSimpleInfo(Context activity, int otherId, OnGetSimpleInfoListener listener){
        ZHttp.RETROFIT()
                .create(UserService.class)
                .getUserSimpleById(otherId)
                .compose(ApiTransformer.<UserSimpleInfoBean>norTransformer())
                .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<UserSimpleInfoBean>() {
                    @Override
                    public void onSuccess(UserSimpleInfoBean t) {
                        if (listener != null) {
                            listener.success(t);
                        }
                    }

                    @Override
                    public void onFail(UserSimpleInfoBean t) {

                    }
                }));
    }

    /**
     * Same as getUserSimpleInfo, for the extended profile.
     */
    public static void getUserSimpleExtendInfo(Context activity, int otherId, OnGetSimpleExtendInfoListener listener){
        ZHttp.RETROFIT()
                .create(UserService.class)
                .getUserSimpleExtendById(otherId)
                .compose(ApiTransformer.<UserSimpleExtendInfoBean>norTransformer())
                .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<UserSimpleExtendInfoBean>() {
                    @Override
                    public void onSuccess(UserSimpleExtendInfoBean t) {
                        if (listener != null) {
                            listener.success(t);
                        }
                    }

                    @Override
                    public void onFail(UserSimpleExtendInfoBean t) {

                    }
                }));
    }

    /**
     * 更新用户信息
     */
    public static void updateUserInfo(final Context activity, UserModel userModel, final OnUpdateListener listener) {
        // The caller's model is changed in place: its id is overwritten with the stored user id
        // before serialization. A null model or a missing user id sends nothing and calls no
        // listener method.
        if (userModel != null) {
            final int userId = SPHelper.getUserId();
            if(userId!=0) {
                userModel.setId(userId);
                // Unlike the other requests in this class, the subscriber here is built with true
                // as its second argument.
                ZHttp.RETROFIT()
                        .create(UserService.class)
                        .updateUserInfo(RequestBodyUtil.create(userModel))
                        .compose(ApiTransformer.<BaseBean>norTransformer())
                        .subscribe(new Api2CallbackSubscriber(activity, true, new A2Callback<BaseBean>() {

                            @Override
                            public void onSuccess(BaseBean t) {
                                if (listener != null) {
                                    listener.success();
                                }
                            }

                            @Override
                            public void onFail(BaseBean t) {
                                if (listener != null) {
                                    // The listener receives only the message text, not the bean.
                                    listener.fail(t.getMessage());
                                }

                            }
                        }));
            }
        }
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserSimpleInfoBean userSimpleInfo) {
        // The login flag and phone are written whenever data is present; id, nickname, photo URL,
        // token and sex are written only when non-zero or non-empty, so a partial response keeps
        // earlier stored values. Example: data with id 0 and an empty token sets IS_LOGIN and
        // PHONE but leaves USER_ID and TOKEN as they were.
        if (userSimpleInfo != null) {
            UserSimpleInfoBean.DataBean data = userSimpleInfo.getData();
            if (data != null) {
                SPHelper.put(SPConstant.IS_LOGIN, true);
                SPHelper.put(SPConstant.PHONE, data.getPhone());
                int id = data.getId();
                if (id != 0) {
                    SPHelper.put(SPConstant.USER_ID, id);
                }
                String nickName = data.getNickName();
                if (StringUtils.isNotEmpty(nickName)) {
                    SPHelper.put(SPConstant.USER_NICK_NAME, nickName);
                }
                String photoUrl = data.getPhotoUrl();
                if (StringUtils.isNotEmpty(photoUrl)) {
                    SPHelper.put(SPConstant.PHOTO_URL, photoUrl);
                }
                String token = data.getToken();
                if (StringUtils.isNotEmpty(token)) {
                    SPHelper.put(SPConstant.TOKEN, token);
                }
                int sex = data.getSex();
                // Zero counts as unset; 1 and 2 are the values setPhoto maps to default avatars.
                if (sex != 0) {
                    SPHelper.put(SPConstant.SEX, sex);
                }
            }
        }
    }

    /**
     * Maps into a simple bean and reuses the method above. The phone is copied too, and IS_LOGIN
     * is set to true here as well.
     */
    public static void saveUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {
            UserInfoBean.DataBean data = userInfoBean.getData();
            if (data != null) {
                // Only these six fields are copied across, so any other field of UserInfoBean is
                // not stored by this path.
                UserSimpleInfoBean userSimpleInfoBean = new UserSimpleInfoBean();
                UserSimpleInfoBean.DataBean dataBean = new UserSimpleInfoBean.DataBean();
                dataBean.setId(data.getId());
                dataBean.setNickName(data.getNickName());
                dataBean.setPhotoUrl(data.getPhotoUrl());
                dataBean.setToken(data.getToken());
                dataBean.setSex(data.getSex());
                dataBean.setPhone(data.getPhone());
                userSimpleInfoBean.setData(dataBean);
                saveUserInfo(userSimpleInfoBean);
            }
        }
    }

    public static void cleanUserInfo() {
        // Clears the entire SPUtils instance, so every value kept there goes, not only the keys
        // saveUserInfo writes.
        SPUtils.getInstance().clear();
    }

    public static void setPhoto(CircleImageView headPhoto, String photoUrl,int sex) {
        // A non-empty URL always wins over sex. Without a URL, 1 and 2 pick a default drawable,
        // and any other value leaves the view's current image unchanged.
        if (StringUtils.isNotEmpty(photoUrl)) {
            LoaderManager.getLoader().loadNet(headPhoto, photoUrl, null);
        } else {
            if (sex == 1) {
                headPhoto.setImageResource(R.drawable.sex_girl);
            } else if (sex == 2) {
                headPhoto.setImageResource(R.drawable.sex_boy2);
            }
        }
    }

    /**
     * Used by getUserInfo; fail receives the failed response bean.
     */
    public interface OnGetInfoListener {
        void success(UserInfoBean t);

        void fail(UserInfoBean t);
    }

    /**
     * Used by getUserCard; fail receives the failed response bean.
     */
    public interface OnGetCardListener {
        void success(UserCardBean t);

        void fail(UserCardBean t);
    }


    /**
     * Shared by updateUserInfo and uploadExtendToServer; fail receives the response message only.
     */
    public interface OnUpdateListener {
        void success();

        void fail(String msg);
    }

    /**
     * Used by getUserSimpleInfo; only success is delivered.
     */
    public interface OnGetSimpleInfoListener{
        void success(UserSimpleInfoBean t);
    }

    /**
     * Used by getUserSimpleExtendInfo; only success is delivered.
     */
    public interface OnGetSimpleExtendInfoListener{
        void success(UserSimpleExtendInfoBean t);
    }


    /**
     * 完善用户信息
     */
    public static void uploadExtendToServer(Activity activity, UserExtendModel model, OnUpdateListener listener) {
        // Mirrors updateUserInfo, but writes the stored id through setUserId and passes false
        // rather than true to the subscriber.
        int userId = SPHelper.getUserId();
        if (userId != 0) {
            model.setUserId(userId);
            ZHttp.RETROFIT()
                    .create(UserService.class)
                    .improveUserInfo(RequestBodyUtil.create(model))
                    .compose(ApiTransformer.<BaseBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<BaseBean>() {

                        @Override
                        public void onSuccess(BaseBean t) {
                            if (listener != null) {
                                listener.success();
                            }
                        }

                        @Override
                        public void onFail(BaseBean t) {
                            if (listener != null) {
                                listener.fail(t.getMessage());
                            }
                        }
                    }));
        }
    }


}

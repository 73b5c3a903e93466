/*
 * Runs phone one-key login through OneKeyLoginManager: init registers with the application
 * context, getSYPhoneInfo pre-fetches the number, and openLoginAuth sets the page theme and then
 * shows the authorization page. A successful one-key result is JSON carrying a token, which
 * getRealPhone exchanges through LoginService.fastLogin. The returned user is saved via
 * UserHelper.saveUserInfo before routing to the main screen. When the page fails to open, or the
 * user picks the other login option, toPhoneLogin replaces the calling activity with
 * LoginByPhoneActivity. Pre-fetch and authorization both do nothing once SPHelper reports a
 * logged-in user.
 */
package com.evvazo.evvazo.helper;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.orhanobut.logger.Logger;
import com.evvazo.evvazo.api.LoginService;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.ui.activity.login.LoginByPhoneActivity;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.utils.SYConfigUtil;
import com.zl.frame.ZApplication;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.use.ActivityUtils;

import org.json.JSONObject;

public class ShanyanHelper {
    /**
     * Only logs the status code and text it gets back; nothing in this class checks that status
     * before the other calls.
     */
    public static void init() {
        OneKeyLoginManager.getInstance().init(ZApplication.getInstance(), "YOUR_SHANYAN_APP_ID",
                new InitListener() {
                    @Override
                    public void getInitStatus(int code, String result) {
                        // 获取初始化结果
                        Logger.d("闪验初始化： code==" + code + "   result==" + result);
                    }
                });
    }

    //取号
    public static void getSYPhoneInfo() {
        // Skipped for a logged-in user; the pre-fetch result is only logged, and openLoginAuth
        // does not read anything from it.
        if (!SPHelper.isLogin()) {
            OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                @Override
                public void getPhoneInfoStatus(int code, String result) {
                    Logger.d("闪验预取号： code==" + code + "   result==" + result);
                }
            });
        }
    }

    //授权
    public static void openLoginAuth(Activity activity) {
        if (!SPHelper.isLogin()) {
            // The theme is set before openLoginAuth below; its other-login action sends the user
            // to phone login and finishes the given activity.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(SYConfigUtil.getCConfig(new SYConfigUtil.OnClickListener() {
                @Override
                public void otherLogin() {
                    toPhoneLogin(activity);
                }
            }), null);
            //开始授权
            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(int code, String result) {
                    //授权页的唤起结果回调，唤起失败时改用手机号登录
                    if (code != 1000) {
                        // Any code other than 1000 is handled as a failed opening and falls back
                        // to phone-number login; the catch keeps an exception from leaving the
                        // callback.
                        try {
                            toPhoneLogin(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, new OneKeyLoginListener() {
                //闪验一键登录的结果回调，code为1000时，表示一键登录成功
                @Override
                public void getOneKeyLoginStatus(int code, String result) {
                    try {
                        // 1000 is success, and result is then the JSON holding the token; on 1011
                        // every activity is finished; any other code is ignored.
                        if (code == 1000) {
                            getRealPhone(activity, result);
                        } else if (code == 1011) {
                            ActivityUtils.finishAllActivities(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Reads the token field from the result JSON and sends it to fastLogin; optString throws
     * nothing when the field is absent, and a parse failure is caught and only printed.
     */
    private static void getRealPhone(Activity activity, String result) {
        try {
            JSONObject jb = new JSONObject(result);
            String token = jb.optString("token");
            ZHttp.RETROFIT()
                    .create(LoginService.class)
                    .fastLogin(token)
                    .compose(ApiTransformer.<UserSimpleInfoBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<UserSimpleInfoBean>() {
                        @Override
                        public void onSuccess(UserSimpleInfoBean t) {
                            // The user is stored before routing to the main screen, and the
                            // authorization page is closed after that.
                            UserHelper.saveUserInfo(t);
                            RouteUtil.loginToMain(activity);
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                        }

                        @Override
                        public void onFail(UserSimpleInfoBean t) {

                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts phone login, then finishes the caller so it is not left underneath in the back stack.
     */
    private static void toPhoneLogin(Activity activity) {
        ActivityUtils.startActivity(LoginByPhoneActivity.class);
        activity.finish();
    }
}

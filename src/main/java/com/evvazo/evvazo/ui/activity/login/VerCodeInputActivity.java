/*
 * Collects the SMS verification code for the phone number passed in and signs the user in with it.
 * initParams reads the number and area code, initAllMembersView shows the formatted number and
 * starts a countdown, and the code view's completion callback triggers login. TimeCount hides the
 * resend button while it counts and shows it when done; pressing the button restarts the countdown
 * and requests a new code. The resend and login requests build the number string the same way, and
 * a successful login stores the user info and moves to the main screen.
 */
package com.evvazo.evvazo.ui.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.LoginService;
import com.evvazo.evvazo.bean.UserSimpleInfoBean;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.vrificationcodeview.VerificationCodeView;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.PhoneUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.ActivityUtils;

/**
 * Description : 输入验证码页面
 */

public class VerCodeInputActivity extends BaseActivity {

    /**
     * Bundle keys the starting activity must fill. areaCode must be non-null whenever phone is
     * non-empty, because both requests call replaceAll on it.
     */
    public static String PARAM_KEY_PHONE = "phone";
    public static String PARAM_KEY_AREA_CODE = "areaCode";

    @BindView(R.id.tv_common_header_title)
    TextView tvTitle;
    @BindView(R.id.tv_aavi_time)
    TextView tvTime;
    @BindView(R.id.tv_aavi_subtitle)
    TextView tvSubTitle;
    @BindView(R.id.vcv_alo_code)
    VerificationCodeView vcvCode;
    @BindView(R.id.btn_aavi_get_ver_code)
    Button btnGetVerCode;

    private String phone;
    private String areaCode;
    private TimeCount timeCount;

    @Override
    protected int getLayout() {
        // Full-screen mode is switched on here, before the layout id is returned.
        isFullScreen(true);
        return R.layout.app_activity_vercode_input;
    }

    @Override
    public void initParams(Bundle params) {
        phone = params.getString(PARAM_KEY_PHONE);
        areaCode = params.getString(PARAM_KEY_AREA_CODE);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.login_input_ver_code);
        String sendHint = getString(R.string.login_hint_10) + PhoneUtils.formatPhone(phone);
        tvSubTitle.setText(sendHint);
        // With 60500 ms and a 1000 ms step, the first onTick receives about 60500, which shows as
        // 60500 / 1000 = 60. The countdown therefore starts at 60 rather than 59.
        timeCount = new TimeCount(60500, 1000);
        timeCount.start();
    }

    @Override
    protected void initAllMembersListener() {
        initVcvListener();
    }

    private void initVcvListener() {
        vcvCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(View view, String content) {
                // Called with the full code once the view reports that entry is finished; this is
                // the only path to login.
                login(content);
            }

            @Override
            public void onTextChange(View view, String content) {

            }
        });
    }

    @OnClick({R.id.ib_common_header_left, R.id.btn_aavi_get_ver_code, R.id.tv_aavi_user_agreement,
            R.id.tv_aavi_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.btn_aavi_get_ver_code:
                getVerCode();
                break;
            case R.id.tv_aavi_user_agreement:
                //用户协议
                toUserAgreement();
                break;
            case R.id.tv_aavi_privacy_policy:
                //隐私政策
                topPrivacyPolicy();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    /**
     * 点击获取验证码
     */
    private void getVerCode() {
        // The button is hidden while the timer runs, so this is reached only after onFinish. The
        // countdown restarts before the request is sent.
        timeCount.start();
        getSmsCodeAgain();
    }

    /**
     * 重新获取短信验证码
     */
    private void getSmsCodeAgain() {
        if (StringUtils.isNotEmpty(phone)) {
            // Strips "+" and prefixes the digits to the phone number. For example, "+44" with
            // "7700" gives "447700", while "+86" sends the phone number alone.
            String tempAreaCode = areaCode.replaceAll("\\+", "");
            // 中国(86)号码不带区号
            if (!tempAreaCode.equals("86")) {
                tempAreaCode += phone;
            } else {
                tempAreaCode = phone;
            }
            final String finalPhone = tempAreaCode;
            // On success a toast shows the number the code was sent to; on failure the server's
            // message is shown.
            ZHttp.RETROFIT().create(LoginService.class)
                    .getSmsCode(finalPhone, 1)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber<BaseBean>(this, true, new A2Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            String content = String.format(getResources().getString(R.string.login_send_hint_1),
                                    finalPhone);
                            ToastUtils.showShort(content);
                        }

                        @Override
                        public void onFail(BaseBean errorBody) {
                            ToastUtils.showShort(errorBody.getMessage());
                        }
                    }));
        }
    }

    /**
     * 登录
     */
    private void login(String verCode) {
        // 隐藏键盘
        KeyboardUtils.hideKeyboard(vcvCode);
        loginByPhone(verCode);
    }

    /**
     * 根据手机号登录
     *
     * @param verCode 验证码
     */
    private void loginByPhone(String verCode) {
        // Nothing is sent if either the code or the phone number is empty.
        if (StringUtils.isNotEmpty(verCode) && StringUtils.isNotEmpty(phone)) {
            String tempAreaCode = areaCode.replaceAll("\\+", "");
            final String finalPhone;
            // Builds the number the same way as getSmsCodeAgain, so the login uses the same number
            // the code was sent to.
            if (tempAreaCode.equals("86")) {
                finalPhone = phone;
            } else {
                finalPhone = tempAreaCode + phone;
            }
            ZHttp.RETROFIT().create(LoginService.class)
                    .phoneLogin(finalPhone, verCode)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber<UserSimpleInfoBean>(this, true, new A2Callback<UserSimpleInfoBean>() {
                        @Override
                        public void onSuccess(UserSimpleInfoBean result) {
                            // The user info is saved before routing to the main screen, and then
                            // ActivityUtils is asked to finish LoginByPhoneActivity as well.
                            UserHelper.saveUserInfo(result);
                            RouteUtil.loginToMain(VerCodeInputActivity.this);
                            ActivityUtils.finishActivity(LoginByPhoneActivity.class);
                        }

                        @Override
                        public void onFail(UserSimpleInfoBean errorBody) {
                            ToastUtils.showShort(errorBody.getMessage());
                        }
                    }));
        }
    }

    private void toUserAgreement() {
        RouteUtil.toUserAgreement(this);
    }

    private void topPrivacyPolicy() {
        RouteUtil.toPrivacyPolicy(this);
    }


    /**
     * An inner class, so its callbacks can reach the activity's tvTime and btnGetVerCode.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvTime.setVisibility(View.GONE);
            btnGetVerCode.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 剩余下多少时间
            String content = millisUntilFinished / 1000 + getString(R.string.second_unit) +
                    getString(R.string.login_get_ver_code_again);
            // For example, 45300 ms left shows 45 followed by the unit and resend strings.
            // Visibility is set on every tick, so the button stays hidden until onFinish.
            tvTime.setText(content);
            tvTime.setVisibility(View.VISIBLE);
            btnGetVerCode.setVisibility(View.GONE);
        }
    }

}

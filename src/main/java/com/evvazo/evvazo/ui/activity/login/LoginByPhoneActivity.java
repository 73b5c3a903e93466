/*
 * Phone-number login screen: the user types a number, may pick a country calling code in
 * PhoneAreaCodeActivity, and must tick the policy checkbox before requesting an SMS code. Each
 * text change, and each area code returned by the picker, re-checks the number and enables or
 * greys out the request button. A successful request through LoginService shows a toast and then
 * opens VerCodeInputActivity with the typed number and the displayed area code. The agreement and
 * privacy links in the hint text open their pages through RouteUtil.
 */
package com.evvazo.evvazo.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.LoginService;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.utils.TextViewSpanUtil;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.RegexUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.WidgetUtils;
import com.zl.frame.utils.use.ActivityUtils;

public class LoginByPhoneActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the area code picker's result.
     */
    public static int REQUEST_PHONE_AREA_CODE = 2001;
    /**
     * Extra key for the launch bundle. When it is true the header back button is shown; when it is
     * false or absent, the button is hidden.
     */
    public static String PARAM_KEY_CAN_BACK = "canBack";

    @BindView(R.id.ib_common_header_left)
    ImageButton ibBack;
    @BindView(R.id.tv_common_header_title)
    TextView tvTitle;

    @BindView(R.id.et_aalo_phone)
    EditText etPhone;
    @BindView(R.id.btn_aalo_get_ver_code)
    Button btnGetVerCode;
    @BindView(R.id.tv_aalo_area_code)
    TextView tvAreaCode;
    @BindView(R.id.iv_aalo_agree)
    ImageView ivAgree;
    @BindView(R.id.tv_alo_hint)
    TextView tvPracHint;

    private boolean canBack = false;
    /**
     * Reset to false on every view set-up and flipped on each tap of ivAgree; getVerCode refuses
     * to send while it is false.
     */
    private boolean agreePolicy;

    @Override
    protected int getLayout() {
        isFullScreen(true);
        return R.layout.activity_login_other;
    }

    @Override
    public void initParams(Bundle bundle) {
        canBack = bundle.getBoolean(PARAM_KEY_CAN_BACK, false);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        agreePolicy = false;
        tvTitle.setText(R.string.login_input_phone);
        if (canBack) {
            ibBack.setVisibility(View.VISIBLE);
        } else {
            ibBack.setVisibility(View.GONE);
        }
        initTvHint();
    }

    // 初始化 服务条款
    private void initTvHint() {
        String hint = getString(R.string.login_hint);
        SpannableStringBuilder ssb = new SpannableStringBuilder(hint);
        // The offsets 8 to 12 and 15 to 19 are character positions inside the login_hint string.
        // They must be moved whenever that text or its translation changes, or the links will
        // cover the wrong characters.
        TextViewSpanUtil.addSpanClick(ssb, 8, 12, new TextViewSpanUtil.OnClickListener() {
            @Override
            public void click() {
                toUserAgreement();
            }
        });
        TextViewSpanUtil.addSpanClick(ssb, 15, 19, new TextViewSpanUtil.OnClickListener() {
            @Override
            public void click() {
                topPrivacyPolicy();
            }
        });
        // LinkMovementMethod routes taps on clickable spans to those spans, and the transparent
        // highlight colour hides the block Android paints over a tapped span.
        tvPracHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvPracHint.setHighlightColor(ContextCompat.getColor(this, R.color.full_transparent));
        tvPracHint.setText(ssb);
    }

    @Override
    protected void initAllMembersListener() {
        // 监听输入框
        btnGetVerCode.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-checked on every edit, using the area code shown at that moment.
                updateBtnStyleByPhone(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.ib_common_header_left, R.id.tv_aalo_area_code, R.id.iv_aalo_area_code, R.id.btn_aalo_get_ver_code, R.id.iv_aalo_agree})
    public void onViewClicked(View view) {
        // The area code text and its icon both open the same picker.
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.tv_aalo_area_code:
            case R.id.iv_aalo_area_code:
                toChoosePhoneAreaCode();
                break;
            case R.id.btn_aalo_get_ver_code:
                getVerCode();
                break;
            case R.id.iv_aalo_agree:
                updateAgreeView();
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
    }

    // 根据手机号 修改按钮样式
    private void updateBtnStyleByPhone(String phone) {
        // Validity depends on both the number and the area code text, which is why
        // onActivityResult runs this again after the code changes.
        if (RegexUtils.isMobileSimple(phone, WidgetUtils.getTVString(tvAreaCode))) {
            btnGetVerCode.setEnabled(true);
            btnGetVerCode.setBackgroundResource(R.drawable.shape_sl_cyan_corner);
            btnGetVerCode.setTextColor(ContextCompat.getColor(this, R.color.black_222C2C));
        } else {
            btnGetVerCode.setEnabled(false);
            btnGetVerCode.setBackgroundResource(R.drawable.shape_sl_gray_corner);
            btnGetVerCode.setTextColor(ContextCompat.getColor(this, R.color.gray_B4BCBC));
        }
    }

    // 获取短信验证码
    private void getVerCode() {
        if (!agreePolicy) {
            ToastUtils.showShort(R.string.login_plz_agree_policy);
            return;
        }
        // Strips every plus sign and prefixes the area code unless it is 86. Example: "+44" with
        // "12345" sends "4412345", while with "+86" the number is sent as typed.
        String areaCode = WidgetUtils.getTVString(tvAreaCode).replaceAll("\\+", "");
        String phone = WidgetUtils.getETString(etPhone);
        if (!areaCode.equals("86")) {
            phone = areaCode + phone;
        }
        // An empty number under area code 86 sends no request and shows no message.
        if (StringUtils.isNotEmpty(phone)) {
            // Copied into an effectively final variable so the anonymous callback can use it.
            String finalPhone = phone;
            ZHttp.RETROFIT()
                    .create(LoginService.class)
                    .getSmsCode(phone, 1)
                    .compose(ApiTransformer.norTransformer())
                    .subscribe(new Api2CallbackSubscriber<BaseBean>(this, true, new A2Callback<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean result) {
                            // The toast shows the combined number that was sent, not the field's
                            // raw text.
                            ToastUtils.showShort(String.format(getResources().getString(R.string.login_send_hint_1), finalPhone));
                            toInputVerCode();
                        }

                        @Override
                        public void onFail(BaseBean result) {
                            ToastUtils.showShort(result.getMessage());
                        }
                    }));
        }
    }

    private void toInputVerCode() {
        KeyboardUtils.hideKeyboard(etPhone);
        // A Handler built with no arguments posts to the calling thread's looper. The next screen
        // starts 500 ms after the keyboard is asked to hide.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LoginByPhoneActivity.this, VerCodeInputActivity.class);
                // Passes the raw field text and the area code as displayed, plus sign included,
                // rather than the combined number used for the request.
                intent.putExtra(VerCodeInputActivity.PARAM_KEY_PHONE, WidgetUtils.getETString(etPhone));
                intent.putExtra(VerCodeInputActivity.PARAM_KEY_AREA_CODE, WidgetUtils.getTVString(tvAreaCode));
                ActivityUtils.startActivity(intent);
            }
        }, 500);
    }

    // 进入 用户协议 制定页面
    private void toUserAgreement() {
        RouteUtil.toUserAgreement(this);
    }

    // 进入 隐私政策 制定页面
    private void topPrivacyPolicy() {
        RouteUtil.toPrivacyPolicy(this);
    }

    // 进入国家电话 区号 选择页面
    private void toChoosePhoneAreaCode() {
        Intent intent = new Intent();
        intent.setClass(this, PhoneAreaCodeActivity.class);
        startActivityForResult(intent, REQUEST_PHONE_AREA_CODE);
        overridePendingTransition(R.anim.anim_start_enter, R.anim.anim_start_exit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker is handled, so cancelling keeps the current area code.
        // An OK result must come with extras that hold the country number.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PHONE_AREA_CODE) {
                Bundle bundle = data.getExtras();
                String code = bundle.getString(PhoneAreaCodeActivity.PARAM_KEY_COUNTRY_NUMBER);
                // An empty or missing code leaves the previous area code in place.
                if (StringUtils.isNotEmpty(code)) {
                    tvAreaCode.setText(code);
                    updateBtnStyleByPhone(WidgetUtils.getETString(etPhone));
                }
            }
        }
    }

    private void updateAgreeView() {
        // Each tap toggles the flag, and the checkbox image is set to match the new value.
        agreePolicy = !agreePolicy;
        if (agreePolicy) {
            ivAgree.setImageResource(R.drawable.common_choose);
        } else {
            ivAgree.setImageResource(R.drawable.common_not_choose);
        }
    }
}

/*
 * Shows a single-field editor for one profile attribute, chosen by the type in the launching
 * bundle, and hands the saved text back to the caller. initParams reads the type, the current
 * value and an optional desire id. initView then sets the title, input filters and unit for that
 * type and pre-fills the field, while the text watcher keeps the character counter current for the
 * two counted types. The header's right button goes through save() to a per-type check and then to
 * one of four upload paths: user info, extended info, a new desire or an updated desire. Each
 * success path sets RESULT_OK with the text (and, for a new desire, its id) and finishes, while
 * failures only show a toast and leave the screen open.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.bean.CommenIdBean;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.UserExtendModel;
import com.evvazo.evvazo.mode.UserModel;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.WidgetUtils;

public class CommentInputActivity extends BaseActivity {
    /**
     * Bundle keys used for both input and result: PARAM_KEY_VALUE carries the starting text in and
     * the saved text out, and PARAM_KEY_ID carries a desire id in both directions.
     */
    public static String PARAM_KEY_TYPE = "param_key_type";
    public static String PARAM_KEY_VALUE = "param_key_value";
    public static String PARAM_KEY_ID = "param_key_id";
    /**
     * Type codes compared with the value read from PARAM_KEY_TYPE. A code outside this set keeps
     * the layout defaults in initView and makes save() do nothing.
     */
    public static int TYPE_NICKNAME = 1;
    public static int TYPE_HEIGHT = 2;
    public static int TYPE_WEIGHT = 3;
    public static int TYPE_SCHOOL = 5;
    public static int TYPE_OCCPPATION = 6;
    public static int TYPE_INTRODUCE = 8;
    public static int TYPE_USER_DESIRE = 9;


    /**
     * Desire id from the bundle. It is 0 when the key is absent, and 0 makes saving create a
     * desire instead of updating one.
     */
    private int id;
    @BindView(R.id.tv_aci_sub_title)
    TextView tvTitle;
    @BindView(R.id.tv_aci_unit)
    TextView tvUnit;
    @BindView(R.id.tv_aci_num)
    TextView tvNumber;
    @BindView(R.id.et_aci_content)
    EditText etContent;

    private int type;
    private String value;

    @Override
    protected int getLayout() {
        return R.layout.activity_common_input;
    }

    @Override
    public void initParams(Bundle bundle) {
        // A missing key yields 0, which matches no type code.
        type = bundle.getInt(PARAM_KEY_TYPE);
        // Defaults to an empty string, so the value.length() calls in initView do not meet null.
        value = bundle.getString(PARAM_KEY_VALUE, "");
        id = bundle.getInt(PARAM_KEY_ID);
    }

    @Override
    protected void initAllMembersView(Bundle bundle) {
        initView();
    }

    @Override
    protected void initAllMembersListener() {
        initEtListener();
    }

    private void initView() {
        if (type == TYPE_NICKNAME) {
            tvTitle.setText(R.string.account_card_my_nickname);
            etContent.setHint(R.string.register_nickname_hint2);
            // Nickname is capped at 15 characters here, and saveNickName separately requires at
            // least 2.
            etContent.setFilters( new InputFilter[]{new InputFilter.LengthFilter(15)});
        } else if (type == TYPE_HEIGHT) {
            tvTitle.setText(R.string.account_card_my_height);
            // Height and weight take digits only, at most 3, so the later Integer.parseInt calls
            // get values such as "175" → 175.
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            etContent.setFilters( new InputFilter[]{new InputFilter.LengthFilter(3)});
            tvUnit.setText(R.string.unit_cm);
        } else if (type == TYPE_WEIGHT) {
            tvTitle.setText(R.string.account_card_my_weight);
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            etContent.setFilters( new InputFilter[]{new InputFilter.LengthFilter(3)});
            tvUnit.setText(R.string.unit_kg);
        } else if (type == TYPE_SCHOOL) {
            tvTitle.setText(R.string.account_card_my_school);
        } else if (type == TYPE_OCCPPATION) {
            tvTitle.setText(R.string.account_card_my_occupation);
        } else if (type == TYPE_INTRODUCE) {
            tvTitle.setText(R.string.account_card_about_me);
            etContent.setFilters( new InputFilter[]{new InputFilter.LengthFilter(30)});
            // The counter is seeded with the incoming value's length, for example 12 for a
            // 12-character introduction under the 30-character filter.
            tvNumber.setText(getString(R.string.account_card_about_me_num, value.length()));
        } else if (type == TYPE_USER_DESIRE) {
            tvTitle.setText(R.string.account_card_my_desire);
            etContent.setFilters( new InputFilter[]{new InputFilter.LengthFilter(30)});
            tvNumber.setText(getString(R.string.account_card_about_me_num, value.length()));
        }
        // Pre-fills only a non-empty value and puts the cursor at its end, so typing appends to
        // it.
        if (StringUtils.isNotEmpty(value)) {
            etContent.setText(value);
            etContent.setSelection(value.length());
        }
        KeyboardUtils.showSoftInputWithDelay(etContent);
    }

    private void initEtListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                int num = content.length();
                // Only the introduction and desire types have a counter to refresh. For other
                // types tvNumber keeps its layout text.
                if (type == TYPE_INTRODUCE || type == TYPE_USER_DESIRE) {
                    tvNumber.setText(getString(R.string.account_card_about_me_num, num));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.ib_common_header_left, R.id.tv_common_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                // Finishing here sets no result, so the caller receives the activity's default
                // canceled result.
                KeyboardUtils.hideSoftInput(etContent);
                finish();
                break;
            case R.id.tv_common_header_right:
                save();
                break;

        }
    }

    /**
     * Routes by type. School, occupation and introduction are sent without any check, so empty
     * text is uploaded as it is, while nickname, height, weight and desire are checked first.
     */
    private void save() {
        if (type == TYPE_NICKNAME) saveNickName();
        else if (type == TYPE_HEIGHT|| type == TYPE_WEIGHT) {
            saveMyBasic();
        } else if (type == TYPE_SCHOOL || type == TYPE_OCCPPATION) {
            KeyboardUtils.hideSoftInput(etContent);
            uploadExtendToServer(WidgetUtils.getETString(etContent));
        } else if (type == TYPE_INTRODUCE) {
            KeyboardUtils.hideSoftInput(etContent);
            uploadInfoToServer(WidgetUtils.getETString(etContent));
        } else if (type == TYPE_USER_DESIRE) {
            addOrUpdateDesire();
        }
    }

    private void saveNickName() {
        String nickname = WidgetUtils.getETString(etContent);
        // Empty is tested before length, so "" gets the not-null toast, "A" the too-short toast,
        // and "Al" is uploaded.
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showShort(R.string.register_hint_nickname_not_null);
        } else if (nickname.length() < 2) {
            ToastUtils.showShort(R.string.register_hint_nickname_too_short);
        } else {
            KeyboardUtils.hideSoftInput(etContent);
            uploadInfoToServer(nickname);
        }
    }

    private void saveMyBasic() {
        String param = WidgetUtils.getETString(etContent);
        if (StringUtils.isEmpty(param)) {
            ToastUtils.showShort(R.string.hint_cannot_empty);
        } else if (Integer.parseInt(param) <= 0) {
            ToastUtils.showShort(R.string.hint_cannot_empty);
        } else {
            KeyboardUtils.hideSoftInput(etContent);
            uploadExtendToServer(param);
        }
    }

    /**
     * Reached only for nickname and introduction. Only the field matching the type is set on a
     * fresh UserModel.
     */
    private void uploadInfoToServer(final String content) {
        UserModel userModel = new UserModel();
        if (type == TYPE_NICKNAME) userModel.setNickName(content);
        else if (type == TYPE_INTRODUCE) userModel.setIntroduce(content);
        // On success the text goes back under PARAM_KEY_VALUE and the screen closes. On failure
        // the message is toasted and the user can try again.
        UserHelper.updateUserInfo(this, userModel, new UserHelper.OnUpdateListener() {
            @Override
            public void success() {
                Intent intent = new Intent();
                intent.putExtra(PARAM_KEY_VALUE, content);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void fail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Reached for height, weight, school and occupation. The first two are parsed to int and the
     * others are sent as text, one field per model.
     */
    private void uploadExtendToServer(final String content) {
        UserExtendModel baseModel = new UserExtendModel();
        if (type == TYPE_HEIGHT) baseModel.setHeight(Integer.parseInt(content));
        else if (type == TYPE_WEIGHT) baseModel.setWeight(Integer.parseInt(content));
        else if (type == TYPE_SCHOOL) baseModel.setSchool(content);
        else if (type == TYPE_OCCPPATION) baseModel.setOccupation(content);
        UserHelper.uploadExtendToServer(this, baseModel, new UserHelper.OnUpdateListener() {
            @Override
            public void success() {
                Intent intent = new Intent();
                intent.putExtra(PARAM_KEY_VALUE, content);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void fail(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void addOrUpdateDesire() {
        final String content = WidgetUtils.getETString(etContent);
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.hint_cannot_empty);
        } else {
            KeyboardUtils.hideSoftInput(etContent);
            // An id of 0 creates a new desire, and any other id updates that desire.
            if (id == 0) addDesire(content);
            else updateDesire(content);
        }
    }

    private void addDesire(final String content) {
        int userId = SPHelper.getUserId();
        // With no stored user id the method returns without a request or a toast, and the screen
        // stays open.
        if (userId == 0) return;
        ZHttp.RETROFIT()
                .create(UserService.class)
                .addUserDesire(userId, content)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(this, false, new A2Callback<CommenIdBean>() {
                    @Override
                    public void onSuccess(CommenIdBean idBean) {
                        // A response without data returns without a result, leaving the screen
                        // open.
                        if(idBean == null || idBean.getData() == null) return;
                        Intent intent = new Intent();
                        // The id assigned by the server is returned under PARAM_KEY_ID together
                        // with the text.
                        intent.putExtra(PARAM_KEY_ID, idBean.getData().getId());
                        intent.putExtra(PARAM_KEY_VALUE, content);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFail(CommenIdBean baseBean) {
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                }));
    }

    private void updateDesire(final String content) {
        // Updates the desire identified by the id from the bundle. Nothing from the response body
        // is used on success, so only the text is returned.
        ZHttp.RETROFIT()
                .create(UserService.class)
                .updateUserDesire(id, content)
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<>(this, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Intent intent = new Intent();
                        intent.putExtra(PARAM_KEY_VALUE, content);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFail(BaseBean baseBean) {
                        ToastUtils.showShort(baseBean.getMessage());
                    }
                }));
    }
}

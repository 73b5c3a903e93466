/*
 * Asks for a nickname and checks that it is non-empty and at least two characters long. It then
 * opens ChooseBirthActivity with the nickname added to the extras this screen was started with.
 * While the soft keyboard is open, the Next button is slid up by the keyboard's height so it stays
 * above the keyboard.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.SoftKeyBoardListener;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.WidgetUtils;
import com.zl.frame.utils.use.ActivityUtils;

/**
 * 输入昵称
 */
public class InputNickNameActivity extends BaseActivity {

    /**
     * Extra key under which the entered nickname is forwarded to ChooseBirthActivity.
     */
    public static String PARAM_KEY_NICKNAME = "nickName";

    @BindView(R.id.et_input_nickname)
    EditText etNickName;
    @BindView(R.id.btn_ain_next)
    Button btnNext;

    @Override
    protected int getLayout() {
        return R.layout.activity_input_nickname;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack2();
        KeyboardUtils.showSoftInputWithDelay(etNickName);
    }

    @Override
    protected void initAllMembersListener() {
        initKeyBoardListener();
    }

    /**
     * The listener reports each show and hide along with the keyboard height, and that height
     * drives the button animation.
     */
    private void initKeyBoardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                transNextButton(true, height);
            }

            @Override
            public void keyBoardHide(int height) {
                transNextButton(false, height);
            }
        });
    }

    @Override
    public void initParams(Bundle params) {
    }

    /**
     * Both ids are routed here by the generated binding, which wires a debouncing listener to
     * each.
     */
    @OnClick({R.id.ib_common_header_left,R.id.btn_ain_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.btn_ain_next:
                toChooseBirth();
                break;
        }
    }

    /**
     * Animates translationY over 200 ms. For a 600 px keyboard, showing runs from 0 to -600 and
     * hiding runs from -600 back to 0, so the button ends where the layout placed it.
     */
    private void transNextButton(boolean keyBoardShow, int keyBoardHeight) {
        int start = 0;
        int end = -keyBoardHeight;
        if (!keyBoardShow) {
            start = end;
            end = 0;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(btnNext, "translationY",
                start, end);
        objectAnimator.setDuration(200);
        objectAnimator.start();
    }

    private void toChooseBirth() {
        String nickname = WidgetUtils.getETString(etNickName);
        if (StringUtils.isEmpty(nickname)) {
            ToastUtils.showShort(R.string.register_hint_nickname_not_null);
            return;
        }
        // A one-character name such as "A" is rejected; "Al" passes.
        if (nickname.length() < 2) {
            ToastUtils.showShort(R.string.register_hint_nickname_too_short);
            return;
        }
        KeyboardUtils.hideSoftInput(etNickName);
        // Expects the launching intent to carry extras; whatever this screen received is passed on
        // with the nickname added.
        Bundle params = getIntent().getExtras();
        Intent intent = new Intent(this, ChooseBirthActivity.class);
        params.putString(PARAM_KEY_NICKNAME, nickname);
        intent.putExtras(params);
        ActivityUtils.startActivity(intent);
    }
}

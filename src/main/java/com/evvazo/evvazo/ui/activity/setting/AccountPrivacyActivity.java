/*
 * Shows two privacy options, each as a switch paired with a hint text whose last eight characters
 * open an explanation page through RouteUtil. On start, the switches take their state from two
 * stored preference booleans that default to true. Each later toggle is written straight back to
 * the matching key, with no separate save step. AccountPrivacyActivity_ViewBinding routes both
 * switches' check changes to onCheckedChanged and the back arrow to onViewClicked.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.base.BaseActivity;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.utils.TextViewSpanUtil;
import com.evvazo.evvazo.view.BetterSwitch;

public class AccountPrivacyActivity extends BaseActivity {

    @BindView(R.id.tv_common_header_title)
    TextView tvHeadTitle;
    @BindView(R.id.tv_acp_ggtj_hint)
    TextView tvGgtjHint;
    @BindView(R.id.tv_acp_nrtj_hint)
    TextView tvNrtjHint;
    @BindView(R.id.switch_aap_nrtj)
    BetterSwitch switchNrtj;
    @BindView(R.id.switch_aap_ggtj)
    BetterSwitch switchGgtj;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_privacy;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHeadTitle.setText(R.string.setting_privacy);
        initTvHint();
        initSwitch();
    }

    @Override
    protected void initAllMembersListener() {

    }

    /**
     * The clickable range is computed from the string's length at run time, so it follows the
     * localized text. For a 30-character hint the span covers offsets 22 to 30, which are the last
     * eight characters.
     */
    private void initTvHint() {
        // 内容推荐
        SpannableStringBuilder contentBuilder =
                new SpannableStringBuilder(getString(R.string.setting_privacy_gxhnrtj_hint));
        // 末尾8个字符可点击
        TextViewSpanUtil.addSpanClick(contentBuilder, contentBuilder.length() - 8, contentBuilder.length(), new TextViewSpanUtil.OnClickListener() {
            @Override
            public void click() {
                RouteUtil.toNrtjsfsm(AccountPrivacyActivity.this);
            }
        });
        // LinkMovementMethod is what lets the TextView pass taps to the clickable span; without it
        // the text shows but clicks do nothing. The transparent highlight hides the background
        // that is otherwise drawn on a tapped span.
        tvNrtjHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvNrtjHint.setHighlightColor(Color.TRANSPARENT);
        tvNrtjHint.setText(contentBuilder);
        // 广告推荐
        SpannableStringBuilder adBuilder =
                new SpannableStringBuilder(getString(R.string.setting_privacy_gxhggtj_hint));
        // 末尾8个字符可点击
        TextViewSpanUtil.addSpanClick(adBuilder, adBuilder.length() - 8, adBuilder.length(), new TextViewSpanUtil.OnClickListener() {
            @Override
            public void click() {
                RouteUtil.toGgtjsfsm(AccountPrivacyActivity.this);
            }
        });
        // These are the same three steps as for tvNrtjHint, applied to the second hint and its own
        // route.
        tvGgtjHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvGgtjHint.setHighlightColor(Color.TRANSPARENT);
        tvGgtjHint.setText(adBuilder);
    }

    private void initSwitch() {
        // With a default of true, both switches start on until a value has been stored for that
        // key.
        boolean nrtj = SPHelper.getBoolean(SPConstant.IS_OPEN_GXHNRTJ, true);
        // On a CompoundButton, setChecked would call the bound onCheckedChanged listener, which
        // here writes the preference. The initial state is applied with setCheckedSilent instead.
        switchNrtj.setCheckedSilent(nrtj);
        boolean ggtj = SPHelper.getBoolean(SPConstant.IS_OPEN_GXHGGTJ, true);
        switchGgtj.setCheckedSilent(ggtj);
    }

    /**
     * Runs for each check change on either switch. The switch id picks the preference key, and the
     * new state is saved at once.
     */
    @OnCheckedChanged({R.id.switch_aap_nrtj, R.id.switch_aap_ggtj})
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        switch (buttonView.getId()) {
            case R.id.switch_aap_nrtj:
                SPHelper.put(SPConstant.IS_OPEN_GXHNRTJ, checked);
                break;
            case R.id.switch_aap_ggtj:
                SPHelper.put(SPConstant.IS_OPEN_GXHGGTJ, checked);
                break;
            default:
                break;
        }
    }

    /**
     * Only the back arrow is bound here, so the only action is to finish the screen.
     */
    @OnClick(R.id.ib_common_header_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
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
    public void initParams(Bundle extras) {

    }
}

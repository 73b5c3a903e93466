/*
 * Main settings menu. In onViewClicked, each row either starts another settings activity, hands
 * off to a RouteUtil page, or, for log out, opens a confirmation dialog. Only the dialog's right
 * button runs logout. logout starts SplashActivity, clears stored user info and the Rong session,
 * then calls ActivityUtils.finishOtherActivitiesExceptNewest with SplashActivity. The back arrow
 * just finishes this screen.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.base.BaseActivity;
import com.evvazo.evvazo.helper.RongHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.ui.activity.SplashActivity;
import com.evvazo.evvazo.ui.activity.account.EditPersonalActivity;
import com.evvazo.evvazo.ui.dialog.OneTitleTwoButtonDialog;
import com.evvazo.evvazo.utils.RouteUtil;
import com.zl.frame.utils.use.ActivityUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_common_header_title)
    TextView tvHeadTitle;

    @Override
    protected int getLayout() {
        // isImmersionBar is set inside getLayout, so it is applied each time getLayout is called.
        // It is the only screen in this package that calls it.
        isImmersionBar(true);
        return R.layout.activity_setting;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHeadTitle.setText(R.string.setting_title);
    }

    @Override
    protected void initAllMembersListener() {

    }

    /**
     * Twelve ids are listed, and each has a case below. An id added here without a case falls to
     * the default branch and does nothing.
     */
    @OnClick({R.id.ib_common_header_left, R.id.rl_as_edit_personal, R.id.rl_as_account_safe,
            R.id.rl_as_privacy, R.id.rl_as_help_and_feedback, R.id.rl_as_user_agreement,
            R.id.rl_as_privacy_policy, R.id.rl_as_convention, R.id.rl_as_conduct,
            R.id.rl_as_knowledge_promise, R.id.rl_as_young_mode, R.id.rl_as_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            // Rows for local screens start an activity by class through ActivityUtils. Rows for
            // agreements, rules and feedback go through RouteUtil with this activity as context.
            case R.id.rl_as_edit_personal:
                // 编辑资料
                ActivityUtils.startActivity(EditPersonalActivity.class);
                break;
            case R.id.rl_as_account_safe:
                // 账号设置
                ActivityUtils.startActivity(AccountSafeActivity.class);
                break;
            case R.id.rl_as_privacy:
                // 隐私设置
                ActivityUtils.startActivity(AccountPrivacyActivity.class);
                break;
            case R.id.rl_as_help_and_feedback:
                // 帮助与反馈
                RouteUtil.toTuXiaoChao(this);
                break;
            case R.id.rl_as_user_agreement:
                // 使用协议
                RouteUtil.toUserAgreement(this);
                break;
            case R.id.rl_as_privacy_policy:
                // 隐私政策
                RouteUtil.toPrivacyPolicy(this);
                break;
            case R.id.rl_as_convention:
                // 社区公约
                RouteUtil.toConvention(this);
                break;
            case R.id.rl_as_conduct:
                // 抵制不良行为
                RouteUtil.toConduct(this);
                break;
            case R.id.rl_as_knowledge_promise:
                // 知识产权保护约定
                RouteUtil.toKnowledgePromise(this);
                break;
            case R.id.rl_as_young_mode:
                // 青少年模式
                ActivityUtils.startActivity(YoungModeActivity.class);
                break;
            // In AccountSafeActivity, the same rl_as_log_out id opens account cancellation. Here,
            // in this screen's own layout, it asks to log out.
            case R.id.rl_as_log_out:
                // 退出登录
                openLogOutDialog();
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

    private void openLogOutDialog() {
        // The dialog only collects the choice. Nothing is cleared unless right() is pressed, and
        // left() has an empty body.
        OneTitleTwoButtonDialog dialog = new OneTitleTwoButtonDialog(this,
                getString(R.string.setting_log_out_hint));
        dialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void left() {

            }

            @Override
            public void right() {
                logout();
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Order matters here. SplashActivity is started first, so it exists as the newest instance
     * that the last call keeps. The stored sign-in is cleared and the Rong session closed before the
     * other activities are finished.
     */
    private void logout() {
        ActivityUtils.startActivity(SplashActivity.class);
        UserHelper.cleanUserInfo();
        RongHelper.logout();
        ActivityUtils.finishOtherActivitiesExceptNewest(SplashActivity.class);
    }
}

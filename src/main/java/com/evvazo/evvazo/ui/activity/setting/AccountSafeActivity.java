/*
 * Account settings screen with a header title, a back arrow that finishes it, and one row that
 * opens AccountCancelActivity. Clicks reach onViewClicked through AccountSafeActivity_ViewBinding.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.base.BaseActivity;
import com.zl.frame.utils.use.ActivityUtils;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_common_header_title)
    TextView tvHeadTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHeadTitle.setText(R.string.setting_account_safe);
    }

    @Override
    protected void initAllMembersListener() {

    }

    /**
     * On this screen, rl_as_log_out opens the account cancellation screen rather than logging out.
     * That activity is started without finishing this one.
     */
    @OnClick({R.id.ib_common_header_left, R.id.rl_as_log_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.rl_as_log_out:
                // 注销账号
                ActivityUtils.startActivity(AccountCancelActivity.class);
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

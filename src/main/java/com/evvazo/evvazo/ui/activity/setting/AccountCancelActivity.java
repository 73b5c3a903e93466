/*
 * Lets the user confirm closing their account. The back arrow and the cancel button both just
 * finish the activity. The confirm button opens a two-button dialog, and only that dialog's right
 * button calls AuthHelper.cancel, whose success callback shows a toast. The view field and the
 * click wiring for all three buttons come from AccountCancelActivity_ViewBinding, which sends each
 * click to onViewClicked.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.base.BaseActivity;
import com.evvazo.evvazo.helper.AuthHelper;
import com.evvazo.evvazo.ui.dialog.OneTitleTwoButtonDialog;
import com.zl.frame.utils.ToastUtils;

public class AccountCancelActivity extends BaseActivity {

    @BindView(R.id.tv_common_header_title)
    TextView tvHeadTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_account_cancel;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHeadTitle.setText(R.string.setting_account_cancel);
    }

    @Override
    protected void initAllMembersListener() {

    }

    /**
     * The back arrow and the cancel button fall through to one case, so both leave the screen
     * without sending anything. Any other id reaches the default branch and is ignored.
     */
    @OnClick({R.id.ib_common_header_left, R.id.btn_acc_confirm, R.id.btn_acc_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
            case R.id.btn_acc_cancel:
                finish();
                break;
            case R.id.btn_acc_confirm:
                openCancelDialog();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void openCancelDialog() {
        // A new dialog is built on each confirm click, with the confirmation hint as its title
        // text.
        OneTitleTwoButtonDialog dialog = new OneTitleTwoButtonDialog(this, getString(R.string.setting_account_cancel_confirm_hint));
        dialog.setOnClickListener(new OneTitleTwoButtonDialog.OnClickListener() {
            @Override
            public void left() {

            }

            // Only the right button responds: it sends the cancellation (the screen asks no
            // reason) and shows a toast once the server takes it. The left button has no handler
            // here.
            @Override
            public void right() {
                AuthHelper.cancel(AccountCancelActivity.this, "", new AuthHelper.OnStateListener() {
                    @Override
                    public void success() {
                        ToastUtils.showShort(R.string.setting_account_cancel_confirm_toast);
                    }
                });
            }
        });
        // Showing the dialog sends nothing by itself. The request goes out only from right().
        dialog.showPopupWindow();
    }
    @Override
    public void initParams(Bundle extras) {

    }
}

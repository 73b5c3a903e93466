/*
 * Lets the user tick any of three purpose check boxes and saves the choice to the server as one
 * string. initParams reads the previous string from the launch bundle, and initCb ticks each box
 * whose label appears in it. The header's right view calls save, which builds a new string and
 * sends it through UserHelper. Only after success does the activity return the string with
 * RESULT_OK and close; on failure it stays open and shows the message.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.UserExtendModel;
import com.evvazo.evvazo.view.BetterCheckBox;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;

public class ChoosePurposeActivity extends BaseActivity {
    /**
     * The same extra key is used both to receive the current purpose and to return the saved one.
     */
    public static String PARAM_KEY_PRUPOSE = "param_key_prupose";
    private String purposeString;
    @BindView(R.id.bcv_acp_td)
    BetterCheckBox cbTd;
    @BindView(R.id.bcv_acp_jpy)
    BetterCheckBox cbJpy;
    @BindView(R.id.bcv_acp_tzrm)
    BetterCheckBox cbTzrm;

    @Override
    public void initParams(Bundle params) {
        purposeString = params.getString(PARAM_KEY_PRUPOSE);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initCb();
    }

    /**
     * Matching uses contains on the localized labels, so the order and separators of the incoming
     * string don't matter. A null or empty string leaves every box unchecked.
     */
    private void initCb() {
        if (StringUtils.isNotEmpty(purposeString)) {
            if (purposeString.contains(getString(R.string.account_card_purpose_td))) {
                cbTd.setChecked(true);
            }
            if (purposeString.contains(getString(R.string.account_card_purpose_jpy))) {
                cbJpy.setChecked(true);
            }
            if (purposeString.contains(getString(R.string.account_card_purpose_tzrm))) {
                cbTzrm.setChecked(true);
            }
        }
    }

    @Override
    protected void initAllMembersListener() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_purpose;
    }


    @OnClick({R.id.ib_common_header_left, R.id.tv_common_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.tv_common_header_right:
                save();
                break;
        }
    }

    private void save() {
        // Labels are joined with ";" only between entries, so ticking the first and third boxes
        // gives "label1;label3". With no box ticked the string is empty and is still uploaded.
        StringBuilder purpose = new StringBuilder();
        if (cbTd.isChecked()) {
            purpose.append(getString(R.string.account_card_purpose_td));
        }
        if (cbJpy.isChecked()) {
            if (purpose.length() > 0) {
                purpose.append(";");
            }
            purpose.append(getString(R.string.account_card_purpose_jpy));
        }
        if (cbTzrm.isChecked()) {
            if (purpose.length() > 0) {
                purpose.append(";");
            }
            purpose.append(getString(R.string.account_card_purpose_tzrm));
        }
        uploadExtendToServer(purpose.toString());

    }

    private void uploadExtendToServer(final String purpose) {
        UserExtendModel userExtendModel = new UserExtendModel();
        userExtendModel.setPurpose(purpose);
        UserHelper.uploadExtendToServer(this, userExtendModel, new UserHelper.OnUpdateListener() {
            @Override
            public void success() {
                Intent intent = new Intent();
                // purpose is final so the anonymous listener can return exactly the string that
                // was uploaded.
                intent.putExtra(PARAM_KEY_PRUPOSE, purpose);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void fail(String fail) {
                ToastUtils.showShort(fail);
            }
        });
    }
}

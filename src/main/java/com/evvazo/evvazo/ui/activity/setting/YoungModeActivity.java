/*
 * Screen that switches a stored young-mode flag on or off. When it opens, it reads the flag from
 * SPHelper and labels the confirm button with the opposite action. Taps go to onViewClicked, which
 * closes the screen, opens a note page, or runs the toggle. The toggle only proceeds when the
 * agreement checkbox is ticked.
 */
package com.evvazo.evvazo.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.base.BaseActivity;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.utils.RouteUtil;
import com.evvazo.evvazo.view.BetterCheckBox;
import com.zl.frame.utils.ToastUtils;

public class YoungModeActivity extends BaseActivity {

    @BindView(R.id.tv_common_header_title)
    TextView tvHeadTitle;
    @BindView(R.id.cb_aym_agree)
    BetterCheckBox cbAgreeNote;
    @BindView(R.id.btn_aym_confirm)
    Button btnConfirm;

    @Override
    public void initParams(Bundle params) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_young_mode;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarTextColorBlack();
        tvHeadTitle.setText(R.string.setting_young_mode);
        // The flag defaults to false when nothing is stored, so the first visit offers entering
        // the mode.
        boolean isYoungMode = SPHelper.getBoolean(SPConstant.IS_YOUNG_MODE, false);
        if (isYoungMode) {
            btnConfirm.setText(R.string.setting_young_mode_cancel);
        } else {
            btnConfirm.setText(R.string.setting_young_mode_confirm);
        }
    }

    @Override
    protected void initAllMembersListener() {
    }


    /**
     * One handler serves all three ids; it tells them apart by the clicked view's id.
     */
    @OnClick({R.id.ib_common_header_left, R.id.tv_aym_note, R.id.btn_aym_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.tv_aym_note:
                RouteUtil.toYongModeNote(this);
                break;
            case R.id.btn_aym_confirm:
                enterOrQuitYoungMode();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Flips the stored flag and keeps the button label in step with it. Example: the flag is false
     * and the box is ticked, so the label becomes the cancel text, a confirm toast shows, and true
     * is stored. The next tap reverses all three.
     */
    private void enterOrQuitYoungMode() {
        // With the agreement unticked, only a hint toast shows; neither the label nor the stored
        // flag changes.
        if (!cbAgreeNote.isChecked()) {
            ToastUtils.showShort(R.string.setting_young_mode_hint_6);
            return;
        }
        boolean isYoungMode = SPHelper.getBoolean(SPConstant.IS_YOUNG_MODE, false);
        if (!isYoungMode) {
            btnConfirm.setText(R.string.setting_young_mode_cancel);
            ToastUtils.showShort(R.string.setting_young_mode_confirm_hint);
        } else {
            btnConfirm.setText(R.string.setting_young_mode_confirm);
            ToastUtils.showShort(R.string.setting_young_mode_cancel_hint);
        }
        // Stores the negation of the value read above, so the label just set always describes the
        // action the next tap will take.
        SPHelper.put(SPConstant.IS_YOUNG_MODE, !isYoungMode);
    }


}

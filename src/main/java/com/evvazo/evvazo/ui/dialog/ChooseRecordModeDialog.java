/*
 * Bottom-anchored popup where the user picks one of two recording modes and confirms with a done
 * button. The constructor shows the mode passed in. Tapping either mode row only restyles the
 * views and stores the choice in flag, and the done button dismisses the popup and hands flag to
 * the OnBackListener. The constructor's changeView call touches views that are bound in
 * onViewCreated, so they must be bound by the time super(context) returns. Show and dismiss slide
 * the content in from, and out to, the bottom.
 */
package com.evvazo.evvazo.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ChooseRecordModeDialog extends BasePopupWindow {

    private OnBackListener mListener;
    @BindView(R.id.iv_dcrm_flag_normal)
    ImageView ivNormalFlag;
    @BindView(R.id.tv_dcrm_flag_normal)
    TextView tvNormalFlag;
    @BindView(R.id.iv_dcrm_flag_show)
    ImageView ivShowFlag;
    @BindView(R.id.tv_dcrm_flag_show)
    TextView tvShowFlag;
    @BindView(R.id.tv_dcrm_what_title)
    TextView tvWhatTitle;
    @BindView(R.id.tv_dcrm_mode_hint_1)
    TextView tvModeHint1;
    @BindView(R.id.tv_dcrm_mode_hint_2)
    TextView tvModeHint2;

    /**
     * Mode currently displayed; it reaches the listener only when done is tapped.
     */
    private int flag;//1普通 2写真

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_choose_record_mode);
    }

    /**
     * f is the mode to show first; 1 selects the normal layout and any other value selects the
     * second one.
     */
    public ChooseRecordModeDialog(Activity context, int f) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOverlayNavigationBar(true);
        changeView(f);
    }

    /**
     * Dismisses before calling back, so the listener runs with the popup already closing; with no
     * listener set, done just closes. Picking a mode row never reports by itself.
     */
    @OnClick({R.id.btn_dcrm_done, R.id.riv_dcrm_normal, R.id.riv_dcrm_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dcrm_done://完成选择
                dismiss();
                if (mListener != null) {
                    mListener.choose(flag);
                }
                break;
            case R.id.riv_dcrm_normal://选择普通模式
                changeView(1);
                break;
            case R.id.riv_dcrm_show://选择写真模式
                changeView(2);
                break;
        }
    }

    /**
     * Marks the chosen mode with the check icon and dark text and greys the other, then swaps the
     * title and both hint lines; for example f = 2 hides ivNormalFlag, shows ivShowFlag and loads
     * the show strings.
     */
    private void changeView(int f) {
        flag = f;
        if (f == 1) {
            ivNormalFlag.setVisibility(View.VISIBLE);
            ivShowFlag.setVisibility(View.GONE);
            tvNormalFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.black_222C2C));
            tvShowFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_798282));
            tvWhatTitle.setText(R.string.shengka_record_studio_mode_what_is_normal);
            tvModeHint1.setText(R.string.shengka_record_studio_mode_normal_hint_1);
            tvModeHint2.setText(R.string.shengka_record_studio_mode_normal_hint_2);
        } else {
            ivShowFlag.setVisibility(View.VISIBLE);
            ivNormalFlag.setVisibility(View.GONE);
            tvShowFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.black_222C2C));
            tvNormalFlag.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_798282));
            tvWhatTitle.setText(R.string.shengka_record_studio_mode_what_is_show);
            tvModeHint1.setText(R.string.shengka_record_studio_mode_show_hint_1);
            tvModeHint2.setText(R.string.shengka_record_studio_mode_show_hint_2);
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        // Fills the @BindView fields and wires the @OnClick taps from the inflated layout;
        // onViewClicked receives no clicks before this runs.
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * Replaces any earlier listener; null turns the done callback off.
     */
    public void setOnBackListener(OnBackListener l) {
        mListener = l;
    }

    public interface OnBackListener {
        void choose(int model);
    }
}

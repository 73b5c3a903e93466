/*
 * Shows a bottom-anchored popup with report and block entries for a user's detail screen and
 * forwards the chosen entry to a listener supplied by the caller. The popup keeps no view fields.
 * Taps reach onViewClicked through the bound click handlers. The popup slides in from the top and
 * back out toward the top.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * @decs: 用户详情的编辑弹窗
 */
public class UserDetailMoreDialog extends BasePopupWindow {

    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_user_detail_more);
    }

    public UserDetailMoreDialog(Context context) {
        super(context);
        setBackground(0);
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @OnClick({R.id.tv_dudm_report, R.id.tv_dudm_block})
    public void onViewClicked(View view) {
        // Dismissal comes first, so each tap closes the popup whether or not a listener is set;
        // only the report and block ids are handled.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_dudm_report:
                if (mListener != null) mListener.report();
                break;
            case R.id.tv_dudm_block:
                if (mListener != null) mListener.block();
                break;
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * With no listener, both entries only close the popup.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        /**
         * 举报该用户
         */
        void report();

        /**
         * 加入黑名单
         */
        void block();
    }
}

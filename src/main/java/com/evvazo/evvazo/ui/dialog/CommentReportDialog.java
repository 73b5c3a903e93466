/*
 * Bottom sheet with a cancel icon and a report entry that slides in from, and out to, the bottom.
 * Either tap closes the sheet. Only the report entry then calls the OnClickListener's report, so
 * the caller decides what reporting does.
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

public class CommentReportDialog extends BasePopupWindow {

    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_comment_report);
    }

    public CommentReportDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setOverlayNavigationBar(true);
    }

    @Override
    public void onViewCreated(View contentView) {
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
     * Dismissing before the switch means both buttons close the sheet. Cancel needs no further
     * step, and report is skipped when no listener is set.
     */
    @OnClick({R.id.iv_dcr_cancel, R.id.tv_dcr_report})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.iv_dcr_cancel:
                break;
            case R.id.tv_dcr_report:
                if (mListener != null) {
                    mListener.report();
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; null makes the report entry just close the sheet.
     */
    public void setOnClickListener(OnClickListener l) {
        mListener = l;
    }

    public interface OnClickListener {
        void report();
    }
}

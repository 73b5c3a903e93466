/*
 * Shows a bottom-anchored popup menu that offers share plus either delete or report, and forwards
 * the chosen action to a listener supplied by the caller. The constructor decides which of delete
 * and report is visible, so those views must already be bound through onViewCreated. Each tap
 * closes the popup first and then calls the matching listener method. The popup slides in from the
 * top and slides back out toward the top.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ShengKaDetailMoreDialog extends BasePopupWindow {

    @BindView(R.id.tv_dsdm_delete)
    TextView tvDelete;
    @BindView(R.id.tv_dsdm_report)
    TextView tvReport;
    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_shengka_detail_more);
    }

    public ShengKaDetailMoreDialog(Context context, boolean isSelf) {
        super(context);
        setBackground(0);
        setPopupGravity(Gravity.BOTTOM);
        // With isSelf true the menu shows share and delete; with false it shows share and report.
        if (isSelf) {
            tvReport.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @OnClick({R.id.tv_dsdm_share, R.id.tv_dsdm_delete, R.id.tv_dsdm_report})
    public void onViewClicked(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.tv_dsdm_share:
                if (mListener != null) {
                    mListener.share();
                }
                break;
            case R.id.tv_dsdm_delete:
                if (mListener != null) {
                    mListener.delete();
                }
                break;
            case R.id.tv_dsdm_report:
                if (mListener != null) {
                    mListener.report();
                }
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
     * The listener can be set before or after showing; a null listener makes every item
     * close-only.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void share();

        void delete();

        void report();
    }
}

/*
 * Shows a bottom popup with delete and cancel options. ButterKnife binds the two text views once
 * the content view is created, and clicks on either view go to onClick. onClick closes the popup
 * and then calls the registered callback only for delete; cancel just closes it. The popup slides
 * in from the bottom edge and back out the same way.
 */
package com.evvazo.evvazo.demo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 描述：底部弹窗（删除 / 取消）
 */
public class FootDialog extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.tv_df_delete)
    TextView tvDelete;
    @BindView(R.id.tv_df_cancel)
    TextView tvCancel;

    /**
     * Optional; when none is set, tapping delete only closes the popup.
     */
    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_foot);
    }

    public FootDialog(Context context) {
        super(context);
        // Anchors the popup to the bottom of the window.
        setPopupGravity(Gravity.BOTTOM);
        setViewClickListener(this, tvDelete, tvCancel);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    public void onClick(View v) {
        // dismiss runs before the callback, so the listener sees the popup already closing.
        dismiss();
        if (v.getId() == R.id.tv_df_delete && mListener != null) {
            mListener.delete();
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Its single callback fires only after delete is tapped.
     */
    public interface OnClickListener {
        void delete();
    }
}

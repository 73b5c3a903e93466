/*
 * A bottom sheet with a cancel icon and a delete row that slides up from the bottom edge and back
 * down. The views are bound by ButterKnifeUtil in onViewCreated, and the constructor depends on
 * that before it attaches clicks. Both clicks reach onClick, which closes the sheet and then calls
 * the listener for the delete row. If no listener is set, delete only closes the sheet.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * @decs: 删除自己的动态的底部弹窗
 */
public class ArticleDeleteDialog extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.iv_dad_cancel)
    ImageView ivCancel;
    @BindView(R.id.rl_dad_delete)
    RelativeLayout rlDelete;

    /**
     * This stays null until setOnClickListener is called; onClick reads it when the click happens,
     * so it can be set after construction.
     */
    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_article_delete);
    }

    /**
     * ivCancel and rlDelete are bound in onViewCreated, which the base constructor has already run.
     */
    public ArticleDeleteDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Both views share one listener, this; onClick tells them apart by view id.
        setViewClickListener(this, ivCancel, rlDelete);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    /**
     * The sheet closes first; only the delete row then calls the listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        // The cancel icon fails this id check, so for it the dismiss above is the whole action.
        if (v.getId() == R.id.rl_dad_delete && mListener != null) {
            mListener.delete();
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The sheet slides in from the bottom and, in the dismiss animation below, slides back out
        // the same way.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * Passing null turns the delete row into a plain close.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        /**
         * 删除该动态
         */
        void delete();
    }
}

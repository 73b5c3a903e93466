/*
 * A bottom sheet offering update, delete and cancel for a wish item, sliding in from the bottom.
 * ButterKnife wires all three entries through @OnClick to onViewClicked when onViewCreated binds
 * the view. onViewClicked dismisses the sheet, then calls the listener's update or delete
 * according to the view id. With no listener set, every entry only closes the sheet.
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
 * @decs: 我的心愿的操作弹窗：修改 / 删除 / 取消
 */
public class MyDesireOpaDialog extends BasePopupWindow {

    /**
     * One listener serves both actions; it is read at click time, so it can be set after
     * construction.
     */
    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_my_desire_opa);
    }

    public MyDesireOpaDialog(Context context) {
        super(context);
        // The default background is kept, unlike the two chat popups, which clear theirs.
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    /**
     * The sheet closes before the action is sent on; cancel only closes it.
     */
    @OnClick({R.id.tv_dmdo_update, R.id.tv_dmdo_delete, R.id.tv_dmdo_cancel})
    public void onViewClicked(View view) {
        dismiss();
        // tv_dmdo_cancel, and any other id, falls into default.
        switch (view.getId()) {
            case R.id.tv_dmdo_update:
                // Each case checks for null on its own, so a missing listener cannot throw for
                // either action.
                if (mListener != null) mListener.update();
                break;
            case R.id.tv_dmdo_delete:
                if (mListener != null) mListener.delete();
                break;
            default:
                break;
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

    public interface OnClickListener {
        /**
         * 修改该心愿
         */
        void update();

        /**
         * 删除该心愿
         */
        void delete();
    }
}

/*
 * A popup with one delete entry for a conversation row. It fades in and out, has no dimmed
 * background and is placed at the top centre. Its click is wired by ButterKnife's @OnClick when
 * ButterKnifeUtil.bind runs in onViewCreated, so the constructor attaches no listener. A click
 * dismisses the popup and then calls delete if a listener is set.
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
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

/**
 * @decs: 会话列表条目长按的操作弹窗（删除会话），显示在条目上方
 */
public class ChatListItemOpaDialog extends BasePopupWindow {

    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_chat_list_item_opa);
    }

    public ChatListItemOpaDialog(Context context) {
        super(context);
        // A background of 0 clears the popup's background, so the screen behind is not dimmed.
        setBackground(0);
        setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @OnClick({R.id.tv_dclio_delete})
    public void onViewClicked(View view) {
        dismiss();
        // This check repeats the only id in @OnClick; any id added to the annotation needs its own
        // branch here.
        if (view.getId() == R.id.tv_dclio_delete && mListener != null) {
            mListener.delete();
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss();
    }

    /**
     * Null leaves the delete entry as a plain close.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        /**
         * 删除该会话
         */
        void delete();
    }
}

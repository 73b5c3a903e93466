/*
 * A small popup with one delete entry for a chat message; it fades in and out and is placed at the
 * top centre relative to where it is shown. Its TextView is bound in onViewCreated while the base
 * constructor runs, so the constructor can then attach the click. onClick dismisses and afterwards
 * calls the listener's delete if one is set.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

/**
 * @decs: 聊天消息长按的操作弹窗，显示在被长按的消息上方（showPopupWindow(anchor)）
 */
public class ChatItemOpaDialog extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.tv_dcio_delete)
    TextView tvDelete;

    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_chat_item_opa);
    }

    /**
     * No dimmed background: the popup sits above the anchor, centred on it.
     */
    public ChatItemOpaDialog(Context context) {
        super(context);
        setBackground(0);
        setPopupGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // tvDelete was bound during super(context), so it is not null here. The single listener is
        // this class's onClick.
        setViewClickListener(this, tvDelete);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed on every click, whether or not a listener is set.
        dismiss();
        if (v.getId() == R.id.tv_dcio_delete && mListener != null) {
            mListener.delete();
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // It fades rather than slides, as it sits over the message instead of along a screen edge.
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        /**
         * 删除该消息
         */
        void delete();
    }
}

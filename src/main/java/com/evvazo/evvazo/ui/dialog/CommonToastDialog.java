/*
 * A centred popup showing one message that closes itself after SHOW_DURATION milliseconds. The
 * constructor fills tvTitle, which was bound in onViewCreated during the base constructor.
 * showPopupWindow schedules dismissTask on tvTitle, and onDismiss removes it, so closing early by
 * tap or by code leaves no task pending.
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
 * @decs: 居中的提示弹窗，显示一句话，像 Toast 一样片刻后自动关闭（点外部也可关闭）
 */
public class CommonToastDialog extends BasePopupWindow {

    /**
     * How long the message stays, as Toast.LENGTH_SHORT.
     */
    private static final long SHOW_DURATION = 2000;

    @BindView(R.id.tv_dct_title)
    TextView tvTitle;

    /**
     * The isShowing check stops a task that runs after the popup has already closed from
     * dismissing it again.
     */
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_common_toast);
    }

    public CommonToastDialog(Context context, String title) {
        super(context);
        // tvTitle is already bound here, because the base constructor ran onViewCreated.
        tvTitle.setText(title);
        setBackground(0);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Removing any earlier task first means a repeat show restarts the 2000 ms from this call.
        // Without it, a second task would stack up and close the popup early.
        tvTitle.removeCallbacks(dismissTask);
        // The task is posted only after the show has started, so the delay counts from the moment
        // the popup appears.
        tvTitle.postDelayed(dismissTask, SHOW_DURATION);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // This clears a pending task after an early close, such as an outside tap, so it cannot
        // later dismiss a new showing of the same instance.
        tvTitle.removeCallbacks(dismissTask);
    }
}

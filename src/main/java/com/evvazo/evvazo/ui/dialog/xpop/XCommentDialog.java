/*
 * A bottom popup for typing a comment or a reply. On creation it finds the input and the send
 * button, builds a reply hint from the target user's name, and pre-fills any given text with the
 * cursor at the end. Each time it is shown, the send flag is cleared and the keyboard opens.
 * Pressing send sets the flag, swaps the hint and passes the typed text to the listener's send. On
 * dismiss the keyboard is hidden, and the listener's cancel gets the current text only if send was
 * not pressed since the last show.
 */
package com.evvazo.evvazo.ui.dialog.xpop;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.evvazo.evvazo.R;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.WidgetUtils;

import java.lang.ref.WeakReference;

public class XCommentDialog extends BottomPopupView implements View.OnClickListener {

    private EditText etContent;
    private Button btnSend;

    // 回复目标用户
    private String targetUserName;
    private XCommentDialog.OnClickListener mListener;
    /**
     * True from a send click until the next onShow; onDismiss reads it to decide whether to report
     * a cancel.
     */
    private boolean isClickSend;
    /**
     * Held weakly so the popup does not keep the Activity reachable on its own; it is used only to
     * read string resources for the hint.
     */
    private WeakReference<Activity> activity;
    /**
     * Text placed in the input on creation; the two-argument constructor passes an empty string,
     * which onCreate skips.
     */
    private String content;

    public XCommentDialog(Activity context, String targetUserName) {
        this(context, targetUserName, "");
    }

    public XCommentDialog(Activity context, String targetUserName, String content) {
        super(context);
        activity = new WeakReference<>(context);
        this.targetUserName = targetUserName;
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_comment;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        etContent = findViewById(R.id.et_dc_comment);
        btnSend = findViewById(R.id.btn_dc_send);

        if (StringUtils.isNotEmpty(targetUserName)) {
            // The hint is the comment_back_1 string with the name appended directly, with no
            // separator added here.
            etContent.setHint(activity.get().getString(R.string.comment_back_1) + this.targetUserName);
        }
        if (StringUtils.isNotEmpty(content)) {
            //设置光标到最后
            etContent.setText(content);
            // Putting the selection at content.length() places the cursor after the last
            // character, so typing continues the draft.
            etContent.setSelection(content.length());
        }

        XPopUtils.setViewClickListener(this, btnSend);
    }

    /**
     * 更新输入框的hint
     */
    public void updateHint(String targetUserName) {
        // The name is stored even when empty, but then the old hint is left as is. etContent is
        // assigned in onCreate, so this must not run before it.
        this.targetUserName = targetUserName;
        if (StringUtils.isNotEmpty(this.targetUserName)) {
            etContent.setHint(activity.get().getString(R.string.comment_back_1) + this.targetUserName);
        }
    }

    @Override
    public void onDismiss() {
        // 收起键盘
        KeyboardUtils.hideSoftInput(etContent);
        if (mListener != null && !isClickSend) {
            mListener.cancel(WidgetUtils.getETString(etContent));
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Reset on every show so that a send from an earlier showing does not suppress the cancel
        // callback on the next dismiss.
        isClickSend = false;
        // 显示键盘
        KeyboardUtils.showSoftInput(etContent);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_dc_send) {
            isClickSend = true;
            // Only the hint changes after sending; the typed text is not cleared here.
            etContent.setHint(activity.get().getString(R.string.article_detail_comment_hint2));
            if(mListener != null) {
                mListener.send(WidgetUtils.getETString(etContent));
            }
        }
    }

    /**
     * Returns this for chaining; a later call replaces the earlier listener.
     */
    public XCommentDialog setOnClickListener(XCommentDialog.OnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnClickListener {
        void cancel(String content);

        void send(String content);
    }
}

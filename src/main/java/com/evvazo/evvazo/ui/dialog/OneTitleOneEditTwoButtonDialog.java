/*
 * Centered popup with a title, one text field and two buttons. The left button closes it, and the
 * right button passes the field's current text to the registered listener. The constructor fills
 * the views right after super(context), relying on onViewCreated having bound them by then, and
 * requests the soft keyboard for the field. The overridden dismiss hides the keyboard, so closing
 * through dismiss also closes the keyboard.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.KeyboardUtils;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.WidgetUtils;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class OneTitleOneEditTwoButtonDialog extends BasePopupWindow {
    @BindView(R.id.tv_dotoetb_title) TextView tvTitle;
    @BindView(R.id.et_dotoetb_content) EditText etContent;
    @BindView(R.id.btn_dotoetb_left) Button btnLeft;
    @BindView(R.id.btn_dotoetb_right) Button btnRight;

    private OnClickListener mListener;

    public OneTitleOneEditTwoButtonDialog(Context context,String title,String hint,String content) {
        super(context);
        tvTitle.setText(title);
        etContent.setHint(hint);
        // Prefills only non-empty content and then places the cursor after the last character; for
        // example, "abc" gives selection 3. The three-argument constructor passes "", so the field
        // starts empty and shows the hint.
        if (StringUtils.isNotEmpty(content)) {
            etContent.setText(content);
            etContent.setSelection(content.length());
        }
        setPopupGravity(Gravity.CENTER);
        KeyboardUtils.showSoftInputWithDelay(etContent);
    }

    public OneTitleOneEditTwoButtonDialog(Context context,String title,String hint){
        this(context,title,hint,"");
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_one_title_one_edit_two_button);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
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
    public void dismiss() {
        // Hiding the keyboard after super.dismiss covers both the left button and any outside call
        // to dismiss.
        super.dismiss();
        KeyboardUtils.hideKeyboard(etContent);
    }

    @OnClick({R.id.btn_dotoetb_left, R.id.btn_dotoetb_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dotoetb_left:
                dismiss();
                break;
            // The right button does not dismiss, so the popup stays open after confirm. With no
            // listener set, the tap has no effect.
            case R.id.btn_dotoetb_right:
                String content = WidgetUtils.getETString(etContent);
                if (null != mListener) {
                    mListener.confirm(content);
                }
                break;
        }
    }

    /**
     * Callback for the right button. It receives the text read from etContent through
     * WidgetUtils.getETString.
     */
    public interface OnClickListener {
        void confirm(String content);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}

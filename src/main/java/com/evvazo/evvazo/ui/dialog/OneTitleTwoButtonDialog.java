/*
 * Centered confirm popup with a title and two buttons, found by findViewById right after
 * super(context) rather than through ButterKnife. Button texts change only when a non-empty string
 * is given; otherwise the layout's own texts stay. The popup registers itself as the click
 * listener for both buttons. A tap dismisses it, then calls left or right on the listener if one
 * is set.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.StringUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class OneTitleTwoButtonDialog extends BasePopupWindow implements View.OnClickListener {
    private Button btnLeft;
    private Button btnRight;
    private TextView tvTitle;

    private OnClickListener mListener;

    public OneTitleTwoButtonDialog(Context context, String title, String leftBtnText, String rightBtnText) {
        super(context);

        this.btnLeft = (Button) findViewById(R.id.btn_dottb_left);
        this.btnRight = (Button) findViewById(R.id.btn_dottb_right);
        this.tvTitle = (TextView) findViewById(R.id.tv_dottb_title);

        tvTitle.setText(title);
        // An empty string keeps the layout's default label; the shorter constructors pass "" to
        // get this.
        if (StringUtils.isNotEmpty(leftBtnText)) {
            btnLeft.setText(leftBtnText);
        }
        if (StringUtils.isNotEmpty(rightBtnText)) {
            btnRight.setText(rightBtnText);
        }
        // Registers this popup's onClick for both buttons, which is why the class implements
        // View.OnClickListener.
        setViewClickListener(this, btnRight, btnLeft);
        setPopupGravity(Gravity.CENTER);
    }

    public OneTitleTwoButtonDialog(Context context, String title,String rightBtnText) {
        // Only the right label can be customised here; the left keeps its default.
        this(context, title, "", rightBtnText);
    }

    public OneTitleTwoButtonDialog(Context context, String title){
        this(context, title, "", "");
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_one_title_two_button);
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
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first, so the popup closes even when no listener has been set.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_dottb_left:
                if (null != mListener) {
                    mListener.left();
                }
                break;
            case R.id.btn_dottb_right:
                if (null != mListener) {
                    mListener.right();
                }
                break;
            default:
                break;
        }
    }

    public interface OnClickListener {
        void left();
        void right();
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}

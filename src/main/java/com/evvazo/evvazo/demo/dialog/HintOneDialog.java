/*
 * Centered popup with a title and OK and Cancel buttons that fades in and out. The constructor
 * finds the views, sets the title, and routes both button clicks to onClick. onClick first
 * dismisses the popup and then, for OK only, calls the listener given through setOnClickListener.
 */
package com.evvazo.evvazo.demo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.evvazo.evvazo.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

/**
 * 描述：提示框
 */

public class HintOneDialog extends BasePopupWindow implements View.OnClickListener {

    private Button btnOk;
    private Button btnCancel;
    private TextView tvTitle;

    /**
     * Null until setOnClickListener is called; an OK tap with no listener just closes the popup.
     */
    private OnClickListener mListener;


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_hint_one);
    }


    public HintOneDialog(Context context, String title) {
        // The lookups below run right after super and rely on the layout from onCreateContentView
        // being in place by then.
        super(context);

        btnOk = findViewById(R.id.btn_ddh_ok);
        btnCancel = findViewById(R.id.btn_ddh_cancel);
        tvTitle = findViewById(R.id.tv_ddh_title);

        tvTitle.setText(title);

        setViewClickListener(this,
                btnOk,
                btnCancel

        );

        setPopupGravity(Gravity.CENTER);
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    @Override
    public void onClick(View v) {

        // Dismissing before the switch closes the popup for any clicked view, including OK, before
        // the listener runs.
        dismiss();

        switch (v.getId()) {

            case R.id.btn_ddh_ok:
                if (null != mListener) {
                    mListener.ok();
                }
                break;

            case R.id.btn_ddh_cancel:
                dismiss();
                break;
        }
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback for the OK button only; Cancel has no callback and just closes the popup.
     */
    public interface OnClickListener {
        void ok();
    }


}

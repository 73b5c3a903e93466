/*
 * A row of CODE_LENGTH digit boxes takes its input from a hidden 1px EditText added as the last
 * child. Each text change goes afterTextChanged → onCodeChanged, which drops repeats through
 * mLastCode, redraws every box in updateBoxes and then calls the listener. A tap on the row
 * focuses the EditText and asks for the soft keyboard, so the user types into the EditText and
 * never into the boxes.
 */
package com.evvazo.evvazo.view.vrificationcodeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信验证码输入框：一排 {@link #CODE_LENGTH} 个格子，每格显示一位数字。
 * 输入由一个看不见的 EditText 接收；每次变化回调 onTextChange，格子全部填满时回调 onComplete。
 */
public class VerificationCodeView extends LinearLayout {

    /** 验证码位数 */
    public static final int CODE_LENGTH = 4;

    /**
     * Stroke of a box that is not the next one to fill.
     */
    private static final int COLOR_LINE = 0xFFDCE1E1;
    /**
     * Stroke of the box that takes the next digit, or of the last box once all are filled.
     */
    private static final int COLOR_LINE_FOCUS = 0xFF222C2C;
    private static final int COLOR_TEXT = 0xFF222C2C;

    private final EditText mEditText;
    private final List<TextView> mBoxes = new ArrayList<>();
    /**
     * May stay null; onCodeChanged still redraws the boxes but skips both callbacks.
     */
    private OnCodeFinishListener mListener;
    /** 上次回调时的内容，没变化（如已满时再输入被拒）不重复回调 */
    private String mLastCode = "";

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // The boxes are added before the EditText, so children 0 to CODE_LENGTH-1 are the boxes
        // and mBoxes indexes match digit positions.
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            box.setTextColor(COLOR_TEXT);
            // Each box is 48x52 dp with 16 dp between boxes, so four boxes span 4*48 + 3*16 = 240
            // dp.
            LayoutParams params = new LayoutParams(dp(48), dp(52));
            if (i > 0) {
                params.leftMargin = dp(16);
            }
            addView(box, params);
            mBoxes.add(box);
        }

        // 接收输入的 EditText：1px 大小、透明，不占版面
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at CODE_LENGTH, so updateBoxes never gets a code longer
        // than the box count.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setLongClickable(false);
        // 1x1 px keeps the EditText in the layout so it can take focus and keyboard input.
        addView(mEditText, new LayoutParams(1, 1));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs for deletions as well as typing, so the boxes follow every edit.
                onCodeChanged(s.toString());
            }
        });

        // 点任意格子都把输入焦点交给 EditText 并弹出键盘
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The EditText must hold focus before showSoftInput, because the keyboard is shown
                // for the focused view.
                mEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        // Draws the empty state: no digits, and box 0 has the focus stroke.
        updateBoxes("");
    }

    private int dp(float value) {
        // Rounds the pixel value; at density 2.0, dp(48) gives 96 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    private void onCodeChanged(String code) {
        // mLastCode starts as "", so an empty change before any input triggers no redraw and no
        // callback.
        if (code.equals(mLastCode)) {
            return;
        }
        mLastCode = code;
        updateBoxes(code);
        if (mListener == null) {
            return;
        }
        mListener.onTextChange(this, code);
        // onComplete comes after onTextChange. It fires again each time the code reaches full
        // length, for example after one digit is deleted and retyped.
        if (code.length() == CODE_LENGTH) {
            mListener.onComplete(this, code);
        }
    }

    /**
     * 每格显示对应位的数字，下一个要输入的格子描深色边
     */
    private void updateBoxes(String code) {
        for (int i = 0; i < mBoxes.size(); i++) {
            TextView box = mBoxes.get(i);
            // Box i shows digit i; code "57" gives "5", "7", "", "".
            box.setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(6));
            // The next box to fill is index code.length(); a full code has no such index, so the
            // last box keeps the dark stroke. For "57", box 2 is dark; for "5739", box 3.
            boolean focus = i == code.length() || (i == CODE_LENGTH - 1 && code.length() == CODE_LENGTH);
            bg.setStroke(dp(1), focus ? COLOR_LINE_FOCUS : COLOR_LINE);
            box.setBackground(bg);
        }
    }

    public interface OnCodeFinishListener {
        /**
         * 内容变化（输入或删除）
         */
        void onTextChange(View view, String content);

        /**
         * 所有格子都已填满
         */
        void onComplete(View view, String content);
    }
}

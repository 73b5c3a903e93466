/*
 * A SwitchCompat that remembers its checked-change listener, so setCheckedSilent can detach it,
 * change the state and reattach it, and code can set a value without firing the callback.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关：可以不触发监听地改变状态（回显已保存的设置时用）。
 */
public class BetterSwitch extends SwitchCompat {

    private OnCheckedChangeListener mListener;

    public BetterSwitch(Context context) {
        super(context);
    }

    public BetterSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Kept so setCheckedSilent can reattach the same listener after detaching it.
        mListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * 改变选中状态，但不回调 OnCheckedChangeListener
     */
    public void setCheckedSilent(boolean checked) {
        // Calls super directly so that mListener is not overwritten with null.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(mListener);
    }
}

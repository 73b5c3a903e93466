/*
 * A plain AppCompat check box subclass that adds no behaviour; its three constructors only pass
 * context, attributes and default style on, so layouts can inflate it.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 复选框：AppCompat 样式的 CheckBox，界面里的勾选项（用途、举报原因、同意条款）都用它。
 */
public class BetterCheckBox extends AppCompatCheckBox {

    public BetterCheckBox(Context context) {
        super(context);
    }

    public BetterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BetterCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

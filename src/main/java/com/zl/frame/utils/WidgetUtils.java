package com.zl.frame.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * 控件工具
 */
public class WidgetUtils {

    /**
     * The input's text without leading and trailing blanks.
     */
    public static String getETString(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The label's text without leading and trailing blanks.
     */
    public static String getTVString(TextView textView) {
        return textView.getText().toString().trim();
    }
}

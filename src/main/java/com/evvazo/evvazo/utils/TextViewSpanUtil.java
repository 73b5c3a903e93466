/*
 * Turns the range start to end (end exclusive, both valid builder indices) of an existing
 * SpannableStringBuilder into a tappable, coloured, non-underlined link. It sets two spans on the
 * same range, a ClickableSpan that calls the listener and an UnderlineSpan subclass that sets a
 * fixed colour, and both turn underlining off. As with any ClickableSpan, taps reach onClick only
 * when the TextView has a movement method such as LinkMovementMethod set.
 */
package com.evvazo.evvazo.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.SLApplication;

// TextView SpannableStringBuilder 工具类
public class TextViewSpanUtil {

    /**
     * Tap callback with no arguments; the caller knows from its own setup which range was tapped.
     */
    public  interface OnClickListener {
        void click();
    }

    /**
     * 点击事件、文字颜色
     */
    public static void addSpanClick(SpannableStringBuilder spannableStringBuilder, int start, int end, final OnClickListener listener) {
        // 点击
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // With a null listener the text is still styled but a tap does nothing.
                if (listener != null) {
                    listener.click();
                }
            }

            // 去掉下划线
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The paint's linkColor comes from the TextView's link colour setting.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 文字颜色
        spannableStringBuilder.setSpan(new UnderlineSpan() {
            // This span's colour is a fixed resource, read through the application instance rather
            // than the view's context.
            @Override
            public void updateDrawState(TextPaint ds) {
                /**在这里设置字体颜色*/
                ds.setColor(ContextCompat.getColor(SLApplication.getInstance(), R.color.gn_4));
                /**不显示下划线*/
                ds.setUnderlineText(false);
            }
        }, start, end, 2);
    }
}

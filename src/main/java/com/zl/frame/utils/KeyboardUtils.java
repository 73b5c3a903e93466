package com.zl.frame.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 */
public class KeyboardUtils {

    /**
     * Delay before the keyboard is asked for, so the window has focus first.
     */
    private static final long SHOW_DELAY_MILLIS = 200;

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showSoftInput(View view) {
        InputMethodManager imm = imm(view);
        if (imm == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * showSoftInput after a short delay, for screens that are still opening.
     */
    public static void showSoftInputWithDelay(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput(view);
            }
        }, SHOW_DELAY_MILLIS);
    }

    /**
     * Closes the keyboard opened for the view's window.
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = imm(view);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Closes the keyboard and drops the view's focus.
     */
    public static void hideKeyboard(View view) {
        hideSoftInput(view);
        view.clearFocus();
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

/*
 * Detects the keyboard showing and hiding by watching the visible display height of the activity's
 * decor view on each global layout. The first layout only records a baseline. Later shrinks or
 * growths of more than 200px fire keyBoardShow or keyBoardHide with the difference and move the
 * baseline; smaller changes are ignored and leave the baseline as it was.
 */
package com.evvazo.evvazo.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起监听：观察 Activity 根布局可见区域的高度，变小超过阈值视为键盘弹出，
 * 变大超过阈值视为键盘收起，回调里带键盘高度（px）。
 */
public class SoftKeyBoardListener {

    /** 可见高度变化超过这个值（px）才算键盘变化，过滤状态栏/导航栏的小变化 */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View mRootView;
    /** 上次的可见高度，0 表示还没记录 */
    private int mRootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first height seen is only a baseline and never reports a keyboard.
                if (mRootViewVisibleHeight == 0) {
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (mRootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // Positive when the area shrank; going from 1800 to 1100 gives 700, reported as a
                // keyboard of 700px.
                int diff = mRootViewVisibleHeight - visibleHeight;
                if (diff > MIN_KEYBOARD_HEIGHT) {
                    // 可见区域变小：键盘弹出
                    if (mListener != null) {
                        mListener.keyBoardShow(diff);
                    }
                    // The baseline moves only when a change is reported, so two 150px steps in a
                    // row add up to 300 against the old height and then report.
                    mRootViewVisibleHeight = visibleHeight;
                } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                    // 可见区域变大：键盘收起
                    if (mListener != null) {
                        mListener.keyBoardHide(-diff);
                    }
                    mRootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        mListener = listener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not returned; the observer added in the constructor holds the only
        // reference to it.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}

/*
 * A RecyclerView for horizontal rows nested inside vertical scrolling parents. On touch down it
 * asks the parent not to intercept, keeps that while the drag is mostly horizontal, and hands the
 * gesture back once vertical movement exceeds horizontal or the touch ends.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在竖直列表/下拉刷新里的横向列表：横向拖动时不让父控件拦截触摸事件，
 * 竖向拖动时交还给父控件。
 */
public class CustomRecyclerView extends RecyclerView {

    private float mDownX;
    private float mDownY;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Claims the gesture up front so the parent cannot take the first horizontal
                // moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, so a move of 30px across and 40px
                // down (dy > dx) releases the gesture to the parent.
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // 竖向为主的拖动交给父控件
                if (dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

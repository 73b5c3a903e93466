/*
 * An item decoration that reserves a gap after each list item except the last and paints a divider
 * into it, either from a drawable or as a solid-colour rectangle. The orientation chooses a bottom
 * gap (horizontal line) or a right gap (vertical line). getItemOffsets sizes the gap, and onDraw
 * fills the matching rectangle next to each attached child, using its margins and translation.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线。
 * orientation 是分割线的方向：{@link LinearLayoutManager#HORIZONTAL} 画在每项下方的横线（竖向列表、
 * 网格的行间距），{@link LinearLayoutManager#VERTICAL} 画在每项右侧的竖线（横向列表）。
 * 最后一项后面不留分割线。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int mOrientation;
    private int mDividerSize;
    /**
     * Each constructor sets at most one of these; onDraw prefers the drawable and draws nothing
     * when both are null.
     */
    private Drawable mDivider;
    private Paint mPaint;

    /**
     * 系统默认分割线（android:listDivider），竖线，用于横向列表
     */
    public RecycleViewDivider(Context context) {
        // Reads the theme's listDivider drawable; the TypedArray is recycled right after.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = LinearLayoutManager.VERTICAL;
        // VERTICAL here means a line on the right side, so the size comes from the drawable's
        // width.
        mDividerSize = drawableSize(mDivider, mOrientation);
    }

    /**
     * @param drawableId 分割线图片，尺寸取图片的高（横线）或宽（竖线）
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        mOrientation = orientation;
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mDividerSize = drawableSize(mDivider, orientation);
    }

    /**
     * @param dividerHeight 分割线粗细（px）
     * @param dividerColor  分割线颜色
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerSize = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Picks the drawable's extent across the line: its height for horizontal lines and its width
     * for vertical ones. A null drawable, or one with no size in either direction, still yields
     * 1px. A shape with only a height of 2 used vertically falls back to 2.
     */
    private static int drawableSize(Drawable drawable, int orientation) {
        if (drawable == null) {
            return 1;
        }
        int size = orientation == LinearLayoutManager.HORIZONTAL
                ? drawable.getIntrinsicHeight() : drawable.getIntrinsicWidth();
        // 只给了一个方向尺寸的 shape 也能用
        if (size <= 0) {
            size = Math.max(drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
        }
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The last adapter item gets no gap, so nothing trails the list.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Uses the same test as getItemOffsets, so no line is drawn where no gap was reserved.
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left;
            int top;
            int right;
            int bottom;
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                left = child.getLeft() - params.leftMargin;
                right = child.getRight() + params.rightMargin;
                // The line starts below the bottom margin and follows translationY, so it moves
                // with the item during animations.
                top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                bottom = top + mDividerSize;
            } else {
                top = child.getTop() - params.topMargin;
                bottom = child.getBottom() + params.bottomMargin;
                // Vertical lines are placed the same way: after the right margin and shifted by
                // translationX.
                left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                right = left + mDividerSize;
            }
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            } else if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position never counts as last; with 10 items only position 9
        // does.
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}

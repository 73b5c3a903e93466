/*
 * Draws a centered horizontal row of dots, one per page, and paints the dot at the current index
 * in the darker colour. The page count and the current index are pushed in from outside, and each
 * change triggers a redraw.
 */
package com.evvazo.evvazo.view.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 表情面板分页的圆点指示器：一页一个点，当前页的点颜色加深。
 */
public class IndicatorView extends View {

    private static final int COLOR_NORMAL = 0xFFD8D8D8;
    private static final int COLOR_SELECTED = 0xFF8C9696;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and gap are converted from 3dp and 8dp once at construction, so they follow display
     * density; at density 3 they become 9px and 24px.
     */
    private final float mRadius;
    private final float mSpace;
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = dp(3);
        mSpace = dp(8);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置点的个数（页数）
     */
    public void setIndicatorCount(int count) {
        mCount = count;
        // An index that no longer fits the new count falls back to the first dot. requestLayout is
        // needed because the measured width depends on the count.
        if (mCurrent >= count) {
            mCurrent = 0;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 设置当前页
     */
    public void setCurrentIndicator(int position) {
        // An index outside 0 to count-1 matches no dot, so every dot is drawn in the normal
        // colour.
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus the gaps between them: 5 dots at 9px radius and 24px gap
        // give 5*18 + 4*24 = 186px, plus horizontal padding.
        int width = Math.round(mCount * mRadius * 2 + Math.max(0, mCount - 1) * mSpace) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCount <= 0) {
            return;
        }
        float total = mCount * mRadius * 2 + (mCount - 1) * mSpace;
        // The row is centered in the actual width, and startX is the center of the first dot,
        // hence the added radius.
        float startX = (getWidth() - total) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(startX + i * (mRadius * 2 + mSpace), cy, mRadius, mPaint);
        }
    }
}

/*
 * Draws one drawable under the selected title of a MagicIndicator navigator and slides it between
 * titles as the pager scrolls. onPositionDataProvide stores the title rectangles. Each
 * onPageScrolled interpolates between the current and next title, inset by mXOffset, stores the
 * result in mDrawableRect and invalidates. onDraw then applies those bounds. Nothing is drawn
 * until a drawable and position data exist and a scroll event has produced a positive width.
 */
package com.evvazo.evvazo.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 标题下方的图片指示器：把 drawable 画在选中标题的下方，滑动时跟随移动。
 * 宽度为标题宽度左右各减 xOffset，高度为 drawable 的原始高度，底边距控件底部 yOffset（px）。
 */
public class CommonPagerIndicator extends View implements IPagerIndicator {

    private Drawable mIndicatorDrawable;
    private float mXOffset;
    private float mYOffset;
    private List<PositionData> mPositionDataList;
    /**
     * Reused on every scroll event instead of being allocated; holds the bounds from the last
     * onPageScrolled.
     */
    private final Rect mDrawableRect = new Rect();

    public CommonPagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicatorDrawable == null || mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        // Clamping keeps both lookups in range; on the last page next equals current, so the
        // indicator stays put.
        int last = mPositionDataList.size() - 1;
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));

        float currentLeft = current.mLeft + mXOffset;
        float currentRight = current.mRight - mXOffset;
        float nextLeft = next.mLeft + mXOffset;
        float nextRight = next.mRight - mXOffset;

        // A drawable with no intrinsic height (a ColorDrawable reports -1) falls back to 3dp
        // converted to pixels.
        int height = mIndicatorDrawable.getIntrinsicHeight();
        if (height <= 0) {
            height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                    getResources().getDisplayMetrics()));
        }
        // Linear interpolation: with current left 100, next left 300 and positionOffset 0.25, left
        // becomes 100 + 200 * 0.25 = 150.
        mDrawableRect.left = (int) (currentLeft + (nextLeft - currentLeft) * positionOffset);
        mDrawableRect.right = (int) (currentRight + (nextRight - currentRight) * positionOffset);
        mDrawableRect.bottom = (int) (getHeight() - mYOffset);
        mDrawableRect.top = mDrawableRect.bottom - height;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect has zero width before the first scroll event, so the indicator stays invisible
        // until then.
        if (mIndicatorDrawable != null && mDrawableRect.width() > 0) {
            mIndicatorDrawable.setBounds(mDrawableRect);
            mIndicatorDrawable.draw(canvas);
        }
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
        invalidate();
    }

    /** 指示器左右各比标题缩进的距离（px） */
    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    /** 指示器底边到控件底部的距离（px） */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }
}

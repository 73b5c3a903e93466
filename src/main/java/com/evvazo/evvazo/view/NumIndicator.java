/*
 * A Banner indicator that draws the page number as current over total on a translucent pill,
 * placed to the right with 12dp right and bottom margins. onMeasure sizes it from the page count
 * and widens it for long text, and onDraw paints the rounded background and then centres the text.
 * Both treat one page or fewer as nothing to show.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner 的数字指示器：右下角半透明圆角底上显示“当前页/总页数”，如 “2/5”。
 */
public class NumIndicator extends BaseIndicator {

    private final RectF mBgRect = new RectF();
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mWidth;
    private int mHeight;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default pill size; onMeasure may widen it but always keeps this height.
        mWidth = dp(36);
        mHeight = dp(20);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mBgPaint.setColor(0x66000000);
        config.setGravity(IndicatorConfig.Direction.RIGHT);
        config.setMargins(new IndicatorConfig.Margins(0, 0, dp(12), dp(12)));
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            // 只有一张时不显示
            setMeasuredDimension(0, 0);
            return;
        }
        // 位数多时加宽，保证 “10/12” 这样的文字放得下
        String text = count + "/" + count;
        // count/count is the widest text for this count; 12 pages gives 12/12. The width is the
        // larger of 36dp and that text's width plus 12dp of padding.
        int width = Math.max(mWidth, Math.round(mPaint.measureText(text)) + dp(12));
        setMeasuredDimension(width, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mBgRect.set(0, 0, getWidth(), getHeight());
        // A radius of half the height makes the short ends fully round.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(mBgRect, radius, radius, mBgPaint);

        String text = (config.getCurrentPosition() + 1) + "/" + count;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Shifting by the average of ascent and descent puts the middle of the glyphs on the view
        // centre; with ascent -11 and descent 3, the baseline sits 4px below the centre.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, mPaint);
    }
}

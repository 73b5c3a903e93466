/*
 * A vertical layout of a content text view and a toggle label that collapses long text to four
 * lines. setText marks the view for a recount, and the next onMeasure measures the full text to
 * count its lines, then either keeps the toggle hidden or limits the lines and shows it. Clicks on
 * the toggle flip mCollapsed and change maxLines directly.
 */
package com.evvazo.evvazo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过 {@link #MAX_COLLAPSED_LINES} 行时先收起，下方显示“展开”，点击后显示全文并变为“收起”。
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /** 收起时最多显示的行数 */
    public static final int MAX_COLLAPSED_LINES = 4;

    private static final String TEXT_EXPAND = "展开";
    private static final String TEXT_COLLAPSE = "收起";

    private TextView mContent;
    private TextView mToggle;
    /**
     * Starts collapsed and is reset to collapsed by every setText.
     */
    private boolean mCollapsed = true;
    /** 文字变化后需要重新判断是否超过行数 */
    private boolean mRelayout;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        mContent = new TextView(context);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContent.setLineSpacing(0, 1.2f);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggle = new TextView(context);
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mToggle.setTextColor(0xFF6C8CB0);
        mToggle.setText(TEXT_EXPAND);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置文字，回到收起状态
     */
    public void setText(String text) {
        // Set before requestLayout so the coming measure pass recounts lines for the new text.
        mRelayout = true;
        mCollapsed = true;
        mContent.setText(text);
        requestLayout();
    }

    public void setTextColor(int color) {
        mContent.setTextColor(color);
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mToggle.setText(mCollapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        // mRelayout is not set here: the line count is unchanged, so only maxLines has to follow
        // the new state.
        mContent.setMaxLines(mCollapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ordinary passes skip the two-step measure; while the view is GONE, mRelayout stays true,
        // so the recount waits until it is measured while shown.
        if (!mRelayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;

        // 先按全文测量，得到总行数
        mToggle.setVisibility(GONE);
        mContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text of four lines or fewer keeps the toggle hidden and uses the full-text measurement
        // as the result.
        if (mContent.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }

        if (mCollapsed) {
            mContent.setMaxLines(MAX_COLLAPSED_LINES);
        }
        mToggle.setText(mCollapsed ? TEXT_EXPAND : TEXT_COLLAPSE);
        mToggle.setVisibility(VISIBLE);
        // Measured again because the new maxLines and the toggle's visibility change the
        // children's sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

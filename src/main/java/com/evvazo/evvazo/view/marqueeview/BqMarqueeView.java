/*
 * Builds one row per ShengKaPLModel: an image that Glide loads from getBqUrl, followed by the
 * getContent text. A ViewFlipper cycles the rows with upward slide animations. startWithList and
 * setMessages both rebuild every row through fill and then call updateFlipping, which auto-flips
 * only with two or more rows. The two differ only in which row is shown afterwards.
 */
package com.evvazo.evvazo.view.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.evvazo.evvazo.mode.ShengKaPLModel;

import java.util.List;

/**
 * 声卡表情评论的竖向滚动条：每条是“表情图 + 人数”（如 [表情] 3人），多条时每隔
 * {@link #FLIP_INTERVAL} 毫秒向上滚到下一条，循环播放。
 */
public class BqMarqueeView extends ViewFlipper {

    public static final int FLIP_INTERVAL = 2500;
    private static final int ANIM_DURATION = 400;

    public BqMarqueeView(Context context) {
        this(context, null);
    }

    public BqMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromYDelta, float toYDelta) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 设置评论并从第一条开始滚动
     */
    public void startWithList(List<ShengKaPLModel> messages) {
        fill(messages);
        if (getChildCount() > 0) {
            // This entry point always returns to the first row.
            setDisplayedChild(0);
        }
        updateFlipping();
    }

    /**
     * 更新评论（如人数变化），尽量停留在当前显示的那条
     */
    public void setMessages(List<ShengKaPLModel> messages) {
        // Captured before fill removes the children. Example: showing index 3 when the new list
        // has 2 rows gives min(3, 1) = 1.
        int current = getDisplayedChild();
        fill(messages);
        if (getChildCount() > 0) {
            setDisplayedChild(Math.min(current, getChildCount() - 1));
        }
        updateFlipping();
    }

    private void fill(List<ShengKaPLModel> messages) {
        // Every call rebuilds all rows and reloads each image; a null list leaves the flipper
        // empty.
        removeAllViews();
        if (messages == null) {
            return;
        }
        for (ShengKaPLModel message : messages) {
            addView(createItem(message), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        }
    }

    private void updateFlipping() {
        // A single row stays still, and an empty list also stops flipping.
        if (getChildCount() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }

    private View createItem(ShengKaPLModel message) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);

        ImageView bq = new ImageView(getContext());
        bq.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = dp(20);
        item.addView(bq, new LinearLayout.LayoutParams(size, size));
        // Using the application context ties these loads to the app, not to an Activity lifecycle.
        Glide.with(getContext().getApplicationContext()).load(message.getBqUrl()).into(bq);

        TextView content = new TextView(getContext());
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.setTextColor(0xFFFFFFFF);
        content.setText(message.getContent());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = dp(4);
        item.addView(content, params);
        return item;
    }

    private int dp(float value) {
        // Converts dp to pixels rounded to the nearest integer; at density 3, dp(20) is 60 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}

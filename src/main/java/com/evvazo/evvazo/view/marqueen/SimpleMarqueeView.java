/*
 * ViewFlipper that shows one child at a time with a vertical slide. The incoming child moves up
 * from one own height below, and the outgoing one moves to one height above, each over 400 ms.
 * setMarqueeFactory stops any auto flipping and replaces all children with the factory's
 * TextViews.
 */
package com.evvazo.evvazo.view.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * 竖向跑马灯（台词/歌词）：一次显示一条，{@link #showNext()} 时当前条向上移出、下一条从下方移入。
 * 条目来自 {@link SimpleMF}；由调用方控制何时切换（也可用 ViewFlipper 的 startFlipping 自动切换）。
 */
public class SimpleMarqueeView extends ViewFlipper {

    private static final int ANIM_DURATION = 400;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromYDelta, float toYDelta) {
        // RELATIVE_TO_SELF makes the deltas fractions of the view's own height, so 1f is one full
        // height.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 用工厂里的条目替换当前内容
     */
    public void setMarqueeFactory(SimpleMF factory) {
        stopFlipping();
        removeAllViews();
        for (TextView view : factory.getMarqueeViews()) {
            // A view can have only one parent; without detaching first, addView would throw
            // IllegalStateException.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }
}

/*
 * FrameLayout that passes its size to a BallWorld after every layout pass, so the world can create
 * bodies for new children and drop removed ones. The BallWorld is created once in the constructor
 * and exposed through getmMobike.
 */
package com.evvazo.evvazo.view.jbox2d;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 弹球容器：加入的子 View 变成会下落、碰撞、反弹的小球（物理模拟见 {@link BallWorld}），
 * 倾斜手机时小球随之滚动。Activity 需要在 onStart/onStop 里调用 getmMobike().onStart()/onStop()。
 */
public class BouncyBallView extends FrameLayout {

    private final BallWorld mMobike;

    public BouncyBallView(Context context) {
        this(context, null);
    }

    public BouncyBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BouncyBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMobike = new BallWorld(this);
    }

    public BallWorld getmMobike() {
        return mMobike;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The superclass lays out the children first, so they already have sizes when BallWorld
        // reads them.
        super.onLayout(changed, left, top, right, bottom);
        mMobike.onLayout(getWidth(), getHeight());
    }
}

/*
 * Wraps a zoomable image in a black frame whose background alpha changes together with the image's
 * position and size. Moves and size changes are expressed as a five-value transform: translation x
 * and y, scale x and y, and background alpha. animateTo interpolates linearly from the current
 * values to a target over ANIM_DURATION milliseconds. The origin model must be set before
 * showToMax or backToMin, because both compute the thumbnail transform from it. While the shared
 * mAnimating flag is set, all touches are swallowed. The touch handlers turn a vertical
 * single-finger gesture into a drag, then turn the release into either backToMin or a bounce back.
 */
package com.evvazo.evvazo.view.diooto;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvazo.evvazo.view.diooto.config.ContentViewOriginModel;

import me.panpf.sketch.SketchImageView;
import me.panpf.sketch.zoom.ImageZoomer;

/**
 * 大图的一页：黑色背景上一个可缩放的 SketchImageView。
 * 打开时图片可从缩略图位置放大到全屏（{@link #showToMax}），关闭时缩回缩略图位置（{@link #backToMin}）；
 * 上下拖动图片会跟手缩小、背景变淡，松手时拖得够远就关闭，否则弹回。
 */
public class DragDiootoView extends FrameLayout {

    private static final int ANIM_DURATION = 250;
    /** 拖动时图片最小缩放比例 */
    private static final float MIN_DRAG_SCALE = 0.4f;

    private final SketchImageView mImageView;
    private final int mTouchSlop;
    private ContentViewOriginModel mOrigin;
    private OnDragChangeListener mDragListener;
    private OnBackToMinListener mBackToMinListener;

    /**
     * True from the start of a show, shrink, fade or bounce-back until endListener clears it.
     * While it is true, every touch is consumed and backToMin is ignored, so a second close or a
     * new drag cannot start mid-animation.
     */
    private boolean mAnimating;
    /**
     * Set once a gesture has passed shouldStartDrag; it decides whether UP or CANCEL ends a drag
     * through onDragRelease.
     */
    private boolean mDragging;
    private float mDownX;
    private float mDownY;
    /** 背景透明度 0-255 */
    private int mBgAlpha = 255;

    public DragDiootoView(Context context) {
        this(context, null);
    }

    public DragDiootoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mImageView = new SketchImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImageView.setZoomEnabled(true);
        // Scaling about the top-left corner makes the translation equal the scaled image's
        // top-left position, which originTransform and onDragMove rely on.
        mImageView.setPivotX(0);
        mImageView.setPivotY(0);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBgAlpha(255);
    }

    public SketchImageView getSketchImageView() {
        return mImageView;
    }

    public void setOrigin(ContentViewOriginModel origin) {
        mOrigin = origin;
    }

    public void setOnDragChangeListener(OnDragChangeListener listener) {
        mDragListener = listener;
    }

    public void setOnBackToMinListener(OnBackToMinListener listener) {
        mBackToMinListener = listener;
    }

    private void setBgAlpha(int alpha) {
        // The stored alpha is clamped to 0-255 and becomes the alpha of a black background, so 0
        // leaves this view's background fully transparent.
        mBgAlpha = Math.max(0, Math.min(255, alpha));
        setBackgroundColor(Color.argb(mBgAlpha, 0, 0, 0));
    }

    /**
     * 显示为全屏大小
     *
     * @param animate true 时从缩略图位置放大（需要有原位置）
     * @param end     显示完成后执行，可为 null
     */
    public void showToMax(boolean animate, final Runnable end) {
        // Without animation, or without a usable origin, the image jumps straight to the identity
        // transform with an opaque background, and the end callback runs synchronously.
        if (!animate || mOrigin == null || !mOrigin.hasOrigin()) {
            applyTransform(new float[]{0, 0, 1, 1, 255});
            if (end != null) {
                end.run();
            }
            return;
        }
        // Set before any wait for layout, so touches are already blocked during the wait.
        mAnimating = true;
        if (getWidth() > 0 && getHeight() > 0) {
            startShowAnimation(end);
        } else {
            // 等布局完成拿到自身位置后再开始，第一帧就放在缩略图处
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // originTransform divides by this view's size and reads its screen location,
                    // so the animation waits for the first layout with a non-zero size. The
                    // listener removes itself so it fires only once.
                    if (right - left > 0 && bottom - top > 0) {
                        removeOnLayoutChangeListener(this);
                        startShowAnimation(end);
                    }
                }
            });
        }
    }

    private void startShowAnimation(Runnable end) {
        float[] from = originTransform();
        // The background starts fully transparent so it fades in while the image grows from the
        // thumbnail.
        from[4] = 0;
        applyTransform(from);
        animateTo(new float[]{0, 0, 1, 1, 255}, end);
    }

    /**
     * 缩回缩略图位置（没有原位置时淡出），结束后回调 {@link OnBackToMinListener}
     */
    public void backToMin() {
        // A repeated call during any animation, including a drag bounce-back, is dropped.
        if (mAnimating) {
            return;
        }
        mAnimating = true;
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (mBackToMinListener != null) {
                    mBackToMinListener.onBackToMin(DragDiootoView.this);
                }
            }
        };
        // Shrinking to the thumbnail needs both a real origin and a laid-out size; otherwise the
        // image and background fade out in place.
        if (mOrigin != null && mOrigin.hasOrigin() && getWidth() > 0 && getHeight() > 0) {
            float[] to = originTransform();
            to[4] = 0;
            animateTo(to, finish);
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.setDuration(ANIM_DURATION);
            // The fade starts from the current background alpha, which a drag may already have
            // lowered, so the background does not jump back to opaque first.
            final int startAlpha = mBgAlpha;
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mImageView.setAlpha(value);
                    setBgAlpha((int) (startAlpha * value));
                }
            });
            animator.addListener(endListener(finish));
            animator.start();
        }
    }

    /**
     * 缩略图位置对应的图片变换：{translationX, translationY, scaleX, scaleY, bgAlpha}
     */
    private float[] originTransform() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Example: a 270x270 thumbnail at screen (100, 500), over this view at (0, 0) sized
        // 1080x1920, gives {100, 500, 0.25, 0.140625, 255}. With the pivot at (0, 0), that puts
        // the image's top-left on the thumbnail's corner and makes its size equal the thumbnail's.
        float scaleX = getWidth() > 0 ? mOrigin.getWidth() / (float) getWidth() : 1;
        float scaleY = getHeight() > 0 ? mOrigin.getHeight() / (float) getHeight() : 1;
        return new float[]{mOrigin.getLeft() - location[0], mOrigin.getTop() - location[1], scaleX, scaleY, 255};
    }

    private float[] currentTransform() {
        return new float[]{mImageView.getTranslationX(), mImageView.getTranslationY(),
                mImageView.getScaleX(), mImageView.getScaleY(), mBgAlpha};
    }

    private void applyTransform(float[] t) {
        mImageView.setTranslationX(t[0]);
        mImageView.setTranslationY(t[1]);
        mImageView.setScaleX(t[2]);
        mImageView.setScaleY(t[3]);
        setBgAlpha((int) t[4]);
    }

    private void animateTo(final float[] to, Runnable end) {
        // Starting values are read when the animation is created, so a shrink or bounce after a
        // drag animates from wherever the drag left the image. Each of the five values is
        // interpolated linearly.
        final float[] from = currentTransform();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                float[] t = new float[5];
                for (int i = 0; i < 5; i++) {
                    t[i] = from[i] + (to[i] - from[i]) * f;
                }
                applyTransform(t);
            }
        });
        animator.addListener(endListener(end));
        animator.start();
    }

    private Animator.AnimatorListener endListener(final Runnable end) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before the callback runs, so code in the callback already sees the view
                // as idle.
                mAnimating = false;
                if (end != null) {
                    end.run();
                }
            }
        };
    }

    /**
     * 图片放大后能上下滚动时，竖向拖动交给图片自己
     */
    private boolean imageScrollsVertically() {
        ImageZoomer zoomer = mImageView.getZoomer();
        // The image keeps the gesture only when the zoomer exists, reports it is working and can
        // scroll vertically.
        return zoomer != null && zoomer.isWorking() && zoomer.canScrollVertically();
    }

    /**
     * 单指竖向拖动超过 touchSlop，且图片自己不能竖向滚动时开始拖动
     */
    private boolean shouldStartDrag(MotionEvent ev) {
        if (ev.getPointerCount() != 1 || imageScrollsVertically()) {
            return false;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Both conditions must hold. With a slop of 24px, a move of (10, 30) starts a drag, but
        // (40, 30) does not.
        return Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAnimating) {
            // Returning true while animating takes events away from the image, so a pinch or
            // scroll cannot fight the running animation.
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (shouldStartDrag(ev)) {
                    mDragging = true;
                    // Once a vertical drag is claimed, this stops the parent from intercepting the
                    // rest of the gesture, for example as a page swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAnimating) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 图片没有接住按下事件（如还没加载出来）时由这里接住，后面才能拖动
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (!shouldStartDrag(ev)) {
                        return true;
                    }
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                onDragMove(ev.getX() - mDownX, ev.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Lets the parent intercept again in later gestures.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    onDragRelease(ev.getY() - mDownY);
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * 松手：拖得够远就缩回并关闭，否则弹回全屏
     */
    private void onDragRelease(float dy) {
        // The threshold is an eighth of this view's height in either direction: with height 1600,
        // a release more than 200px up or down closes the page.
        if (Math.abs(dy) > getHeight() / 8f) {
            if (mDragListener != null) {
                mDragListener.onRelease(false, true);
            }
            backToMin();
        } else {
            if (mDragListener != null) {
                mDragListener.onRelease(true, false);
            }
            // Marked as animating before the bounce, so touches are consumed until the image is
            // back at full size.
            mAnimating = true;
            animateTo(new float[]{0, 0, 1, 1, 255}, null);
        }
    }

    /**
     * 图片跟手移动，越往下拖越小、背景越淡
     */
    private void onDragMove(float dx, float dy) {
        // Height is floored at 1 so percent never divides by zero before layout.
        int height = Math.max(getHeight(), 1);
        // Example: height 1000, width 1080, dx 20, dy 300 give percent 0.3, scale 0.7, tx 20 +
        // 1080*0.3/2 = 182, ty 300 + 150 = 450 and background 255*(1-0.6) = 102. Scale stops at
        // 0.4 past 60% of the height, and the background is fully transparent from 50%. Both use
        // only the size of dy, so upward drags shrink too.
        float percent = Math.min(Math.abs(dy) / height, 1f);
        float scale = Math.max(MIN_DRAG_SCALE, 1f - percent);
        // 以 (0,0) 为缩放中心，补偿平移让图片中心跟着手指
        float tx = dx + getWidth() * (1 - scale) / 2f;
        float ty = dy + getHeight() * (1 - scale) / 2f;
        applyTransform(new float[]{tx, ty, scale, scale, 255 * (1f - Math.min(percent * 2f, 1f))});
        if (mDragListener != null) {
            mDragListener.onDrag(this, dx, dy);
        }
    }

    public interface OnDragChangeListener {
        void onDrag(DragDiootoView view, float offsetX, float offsetY);

        /**
         * 松手
         *
         * @param toMax 弹回全屏
         * @param toMin 缩回缩略图并关闭
         */
        void onRelease(boolean toMax, boolean toMin);
    }

    public interface OnBackToMinListener {
        /** 缩回动画结束 */
        void onBackToMin(DragDiootoView view);
    }
}

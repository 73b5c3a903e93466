// Stands in for BasePopup 2.x (razerdp.basepopup); the real 2.x library is not served by any
// registry here (only 3.x is, which dropped onCreateContentView).
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * Popup in the 2.x shape. The subclass returns its content from {@link #onCreateContentView()}
 * (usually {@link #createPopupById(int)}); the content is built and {@link #onViewCreated(View)}
 * runs inside the constructor. {@link #showPopupWindow()} puts a full-size layer holding the
 * content on top of the activity's content view (so its views are part of the activity's
 * window), dimmed by the background colour; the content sits by the popup gravity, or next to
 * an anchor view. A tap on the layer outside the content and the back key dismiss it unless
 * switched off.
 */
public abstract class BasePopupWindow {

    private static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#8f000000");

    private final Activity mContext;
    private final PopupLayer mLayer;
    private final View mContentView;

    private int mPopupGravity = Gravity.NO_GRAVITY;
    private int mOffsetX;
    private int mOffsetY;
    private boolean mOutSideDismiss = true;
    private boolean mBackPressEnable = true;
    private View mAnchorView;
    private boolean mShowing;
    private OnBackPressedCallback mBackCallback;

    public BasePopupWindow(Context context) {
        mContext = findActivity(context);
        mLayer = new PopupLayer(mContext);
        mLayer.setBackgroundColor(DEFAULT_BACKGROUND_COLOR);
        mContentView = onCreateContentView();
        if (mContentView != null) {
            if (!(mContentView.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                mContentView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            mLayer.addView(mContentView);
            onViewCreated(mContentView);
        }
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("BasePopupWindow needs an Activity context");
    }

    /** The popup's content view; called once, inside the constructor. */
    public abstract View onCreateContentView();

    /** Called inside the constructor once the content view exists. */
    public void onViewCreated(View contentView) {
    }

    /** Inflates a layout as the popup content, keeping the layout's own size and margins. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
    }

    /**
     * The popup's show / dismiss animations. This stand-in does not play them: the content is in
     * place as soon as it is shown and gone as soon as it is dismissed.
     */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Called after the popup has been taken off the screen. */
    public void onDismiss() {
    }

    public Activity getContext() {
        return mContext;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mContentView == null ? null : (T) mContentView.findViewById(id);
    }

    /** Sets one click listener on each of these views (null views are skipped). */
    public void setViewClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    // ---------------------------------------------------------------- settings

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mPopupGravity = popupGravity;
        return this;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    /** Whether a tap outside the content dismisses the popup (default true). */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    /** Whether the back key dismisses the popup (default true); when false, back is swallowed. */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    /** The layer shows over the whole content area, so it always covers the navigation area. */
    public BasePopupWindow setOverlayNavigationBar(boolean overlay) {
        return this;
    }

    /** Background behind the content: a drawable resource, or 0 for none (no dimming). */
    public BasePopupWindow setBackground(int drawableResId) {
        if (drawableResId == 0) {
            mLayer.setBackground(null);
        } else {
            mLayer.setBackgroundResource(drawableResId);
        }
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mLayer.setBackgroundColor(color);
        return this;
    }

    // ---------------------------------------------------------------- show / dismiss

    public boolean isShowing() {
        return mShowing;
    }

    /** Shows the content over the activity, placed by the popup gravity (centred by default). */
    public void showPopupWindow() {
        show(null);
    }

    /** Shows the content next to the anchor, on the side the popup gravity names. */
    public void showPopupWindow(View anchorView) {
        show(anchorView);
    }

    private void show(View anchorView) {
        if (mShowing || mContext.isFinishing()) {
            return;
        }
        ViewGroup root = mContext.findViewById(android.R.id.content);
        if (root == null) {
            root = (ViewGroup) mContext.getWindow().getDecorView();
        }
        mAnchorView = anchorView;
        if (mContentView != null && anchorView == null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
            lp.gravity = mPopupGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mPopupGravity;
            mContentView.setLayoutParams(lp);
        }
        if (mLayer.getParent() != null) {
            ((ViewGroup) mLayer.getParent()).removeView(mLayer);
        }
        root.addView(mLayer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        if (!mLayer.hasFocus()) {
            mLayer.requestFocus(); // the back key reaches the popup before the activity's onKeyDown
        }
        if (mContext instanceof ComponentActivity) {
            mBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (mBackPressEnable) {
                        dismiss();
                    }
                }
            };
            ((ComponentActivity) mContext).getOnBackPressedDispatcher().addCallback(mBackCallback);
        }
    }

    /** Takes the popup off the screen and calls {@link #onDismiss()}. */
    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mBackCallback != null) {
            mBackCallback.remove();
            mBackCallback = null;
        }
        if (mLayer.getParent() != null) {
            ((ViewGroup) mLayer.getParent()).removeView(mLayer);
        }
        mAnchorView = null;
        onDismiss();
    }

    /**
     * Full-size layer holding the content. It takes every touch (the activity beneath gets none);
     * a tap outside the content dismisses the popup when allowed. With an anchor, the content is
     * laid out beside the anchor instead of by gravity.
     */
    private class PopupLayer extends FrameLayout {
        private final Rect contentRect = new Rect();
        private final int[] anchorLoc = new int[2];
        private final int[] layerLoc = new int[2];

        PopupLayer(Context context) {
            super(context);
            setClickable(true);
            setFocusableInTouchMode(true);
        }

        /** As the popup's own window does: the back key (with focus in the popup) is the popup's. */
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
                return super.dispatchKeyEvent(event);
            }
            if (event.getAction() == KeyEvent.ACTION_UP && mBackPressEnable) {
                dismiss();
            }
            return true;
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mAnchorView != null && mContentView != null) {
                layoutNextToAnchor(right - left, bottom - top);
            }
        }

        private void layoutNextToAnchor(int layerWidth, int layerHeight) {
            mAnchorView.getLocationInWindow(anchorLoc);
            getLocationInWindow(layerLoc);
            int aLeft = anchorLoc[0] - layerLoc[0];
            int aTop = anchorLoc[1] - layerLoc[1];
            int aRight = aLeft + mAnchorView.getWidth();
            int aBottom = aTop + mAnchorView.getHeight();
            int w = mContentView.getMeasuredWidth();
            int h = mContentView.getMeasuredHeight();
            int horizontal = mPopupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK;
            boolean sideways = horizontal == Gravity.LEFT || horizontal == Gravity.RIGHT;

            int x;
            if (horizontal == Gravity.LEFT) {
                x = aLeft - w;
            } else if (horizontal == Gravity.RIGHT) {
                x = aRight;
            } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x = (aLeft + aRight - w) / 2;
            } else {
                x = aLeft;
            }
            int y;
            if (vertical == Gravity.TOP) {
                y = aTop - h;
            } else if (vertical == Gravity.CENTER_VERTICAL) {
                y = (aTop + aBottom - h) / 2;
            } else if (vertical == Gravity.BOTTOM || !sideways) {
                y = aBottom;
            } else {
                y = aTop;
            }
            x = Math.max(0, Math.min(x + mOffsetX, layerWidth - w));
            y = Math.max(0, Math.min(y + mOffsetY, layerHeight - h));
            mContentView.layout(x, y, x + w, y + h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && mOutSideDismiss && mContentView != null) {
                mContentView.getHitRect(contentRect);
                if (!contentRect.contains((int) event.getX(), (int) event.getY())) {
                    dismiss();
                }
            }
            return true;
        }
    }
}

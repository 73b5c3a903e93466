// Stands in for XPopup (com.lxj.xpopup); the real library is not served by any registry here.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup: this full-size view, shaded with XPopup's shadow colour, is put over the activity's
 * content view by {@link #show()} and holds the popup content. {@link #onCreate()} runs on the
 * first show (the content exists from then on), {@link #onShow()} on every show and
 * {@link #onDismiss()} after every dismiss. A tap on the shade outside the content and the back
 * key dismiss it.
 */
public abstract class BasePopupView extends FrameLayout {

    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;
    private final Rect contentRect = new Rect();

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
    }

    /** Adds the content views; called once, on the first show. */
    protected abstract void initPopupContent();

    /** Called once, after the content has been added. */
    protected void onCreate() {
    }

    /** Called every time the popup has been shown. */
    protected void onShow() {
    }

    /** Called every time the popup has been dismissed. */
    protected void onDismiss() {
    }

    /** The content's animator, or null for the popup kind's own (none in this stand-in). */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected View getPopupContentView() {
        return getChildAt(0);
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            initPopupContent();
        }
        setBackgroundColor(XPopup.getShadowBgColor());
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (!created) {
            created = true;
            onCreate();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    /** Hides the soft keyboard, then dismisses. */
    public void smartDismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        if (event.getAction() == MotionEvent.ACTION_UP && content != null) {
            content.getHitRect(contentRect);
            if (!contentRect.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}

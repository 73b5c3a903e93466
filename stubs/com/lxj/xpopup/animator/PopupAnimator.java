// Stands in for XPopup (com.lxj.xpopup); the real library is not served by any registry here.
package com.lxj.xpopup.animator;

import android.view.View;

/** Animation of a popup's content when it shows and dismisses. */
public abstract class PopupAnimator {

    public View targetView;
    public int animationDuration;

    public PopupAnimator() {
    }

    public PopupAnimator(View target, int animationDuration) {
        this.targetView = target;
        this.animationDuration = animationDuration;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}

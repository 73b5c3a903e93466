/*
 * Shows a centered loading popup with a spinning progress image that fades in when shown and fades
 * out when dismissed. The content view is inflated in onCreateContentView and its image is bound
 * in onViewCreated. The constructor then starts the rotation, and onDismiss clears it.
 */
package com.zl.frame.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zl.frame.R;
import com.zl.frame.ZApplication;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class LoadingDialog extends BasePopupWindow {
    @BindView(R.id.iv_dl2_progress)
    ImageView ivProgress;

    private String hint;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_loading2);
    }

    public LoadingDialog(Context context) {
        this(context, "");
    }

    /**
     * initView dereferences ivProgress, so the binding done in onViewCreated must already have run
     * by the time super returns. Outside touches do not close this popup, so the caller must
     * dismiss it.
     */
    public LoadingDialog(Context context, String hint) {
        super(context);
        this.initView();
        this.setPopupGravity(Gravity.CENTER);
        this.setOutSideDismiss(false);
        // A fully transparent colour leaves the screen behind the popup undimmed.
        this.setBackgroundColor(ContextCompat.getColor(ZApplication.getInstance(), R.color.full_transparent));
    }

    private void initView() {

        Animation animProgress = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_loading_small);
        ivProgress.setAnimation(animProgress);
        ivProgress.startAnimation(animProgress);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        try {
            // The field is null if binding never ran or unbind has since cleared it.
            if (ivProgress != null) {
                ivProgress.clearAnimation();
            }
        } catch (Exception e) {

        }
    }
}

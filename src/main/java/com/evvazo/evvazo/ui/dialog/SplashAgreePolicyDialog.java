/*
 * Shows the startup consent popup centered on screen, and the user can leave it neither by tapping
 * outside nor by pressing back. Confirm and cancel are reported through the agree and refuse
 * callbacks. The two link texts open the user agreement and privacy policy pages and leave the
 * popup open. Click handling is attached in the constructor to fields that must already be bound
 * through onViewCreated, and the popup fades in and out.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.utils.RouteUtil;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

/**
 * @decs: 启动页 同意协议
 */
public class SplashAgreePolicyDialog extends BasePopupWindow implements View.OnClickListener {

    @BindView(R.id.tv_user_agree)
    TextView tvUserAgree;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.btn_cdhoot_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_cdhoot_cancel)
    Button tvCancel;
    private OnClickListener mListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_splash_agree_policy);
    }

    public SplashAgreePolicyDialog(Context context) {
        super(context);
        // Routes taps on all four bound views to onClick below.
        setViewClickListener(this, btnConfirm, tvCancel, tvUserAgree, tvPrivacyPolicy);

        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_cdhoot_confirm) {
            // Confirm does not dismiss the popup here, so it stays shown until the listener or
            // other code closes it.
            if (mListener != null) mListener.agree();
        } else if (i == R.id.btn_cdhoot_cancel) {
            // Refuse and dismiss both happen only when a listener is set, so with no listener the
            // cancel button does nothing.
            if (mListener != null) {
                mListener.refuse();
                dismiss();
            }
        }else if (i == R.id.tv_user_agree) {
            // The popup stays shown while the agreement or policy page opens from its context.
            toUserAgreement();
        }else if (i == R.id.tv_privacy_policy) {
            topPrivacyPolicy();
        }

    }
    private void toUserAgreement()  {
        RouteUtil.toUserAgreement(getContext());
    }
    private void topPrivacyPolicy()  {
        RouteUtil.toPrivacyPolicy(getContext());
    }


    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void agree();

        void refuse();
    }

}

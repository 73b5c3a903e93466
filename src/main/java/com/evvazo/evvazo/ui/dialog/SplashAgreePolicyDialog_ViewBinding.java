/*
 * Looks up the consent popup's two link texts and two buttons in the given source view and stores
 * them in its fields. It throws an exception naming the field if any id is missing or has the
 * wrong type. No click handlers are attached here, because the popup sets up its own in its
 * constructor.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class SplashAgreePolicyDialog_ViewBinding implements Unbinder {
    private SplashAgreePolicyDialog target;

    public SplashAgreePolicyDialog_ViewBinding(SplashAgreePolicyDialog target, View source) {
        this.target = target;

        target.tvUserAgree = Utils.findRequiredViewAsType(source, R.id.tv_user_agree, "field 'tvUserAgree'", TextView.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_cdhoot_confirm, "field 'btnConfirm'", Button.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.btn_cdhoot_cancel, "field 'tvCancel'", Button.class);
    }

    @Override
    public void unbind() {
        SplashAgreePolicyDialog target = this.target;
        // Calling unbind a second time throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserAgree = null;
        target.tvPrivacyPolicy = null;
        target.btnConfirm = null;
        target.tvCancel = null;
    }
}

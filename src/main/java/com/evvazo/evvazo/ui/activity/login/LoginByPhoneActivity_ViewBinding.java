/*
 * Binds LoginByPhoneActivity's seven annotated fields to views under a root view and wires five
 * clickable views to its onViewClicked(View) handler, which switches on the view id. The area code
 * icon gets a listener but no field, matching the activity's @OnClick list. unbind() clears the
 * fields and listeners once and throws if it is called again.
 */
package com.evvazo.evvazo.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity; unbind() nulls it and treats a null value as the sign that the bindings
     * were already cleared.
     */
    private LoginByPhoneActivity target;

    /**
     * References kept only so that unbind() can detach each click listener; iv_aalo_area_code has
     * no activity field.
     */
    private View viewIbCommonHeaderLeft;
    private View viewBtnGetVerCode;
    private View viewTvAreaCode;
    private View viewIvAgree;
    private View viewIvAreaCode;

    /**
     * Searches the whole window through its decor view, so the activity's content view must
     * already be set.
     */
    public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any missing id or wrong view type makes the findRequiredView* calls throw
     * IllegalStateException, so the binding either completes fully or fails.
     */
    public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
        this.target = target;

        // Found once as a plain View, cast for the ibBack field, and kept untyped for listener
        // removal. The same pattern repeats for each view that is both a field and a click target.
        View ibCommonHeaderLeftView = Utils.findRequiredView(source, R.id.ib_common_header_left, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(ibCommonHeaderLeftView, R.id.ib_common_header_left, "field 'ibBack'", ImageButton.class);
        viewIbCommonHeaderLeft = ibCommonHeaderLeftView;
        ibCommonHeaderLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_aalo_phone, "field 'etPhone'", EditText.class);
        View btnGetVerCodeView = Utils.findRequiredView(source, R.id.btn_aalo_get_ver_code, "field 'btnGetVerCode' and method 'onViewClicked'");
        target.btnGetVerCode = Utils.castView(btnGetVerCodeView, R.id.btn_aalo_get_ver_code, "field 'btnGetVerCode'", Button.class);
        viewBtnGetVerCode = btnGetVerCodeView;
        btnGetVerCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvAreaCodeView = Utils.findRequiredView(source, R.id.tv_aalo_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
        target.tvAreaCode = Utils.castView(tvAreaCodeView, R.id.tv_aalo_area_code, "field 'tvAreaCode'", TextView.class);
        viewTvAreaCode = tvAreaCodeView;
        tvAreaCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivAgreeView = Utils.findRequiredView(source, R.id.iv_aalo_agree, "field 'ivAgree' and method 'onViewClicked'");
        target.ivAgree = Utils.castView(ivAgreeView, R.id.iv_aalo_agree, "field 'ivAgree'", ImageView.class);
        viewIvAgree = ivAgreeView;
        ivAgreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPracHint = Utils.findRequiredViewAsType(source, R.id.tv_alo_hint, "field 'tvPracHint'", TextView.class);
        // Click-only view: there is no cast and no field, and it uses the same handler as the area
        // code text.
        View ivAreaCodeClick = Utils.findRequiredView(source, R.id.iv_aalo_area_code, "method 'onViewClicked'");
        viewIvAreaCode = ivAreaCodeClick;
        ivAreaCodeClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and nulls the field first, so a repeated unbind() throws
        // instead of clearing the bindings twice.
        LoginByPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.btnGetVerCode = null;
        target.tvAreaCode = null;
        target.ivAgree = null;
        target.tvPracHint = null;

        // Removing the listeners drops their references to the activity held by views that may
        // outlive this binding.
        viewIbCommonHeaderLeft.setOnClickListener(null);
        viewIbCommonHeaderLeft = null;
        viewBtnGetVerCode.setOnClickListener(null);
        viewBtnGetVerCode = null;
        viewTvAreaCode.setOnClickListener(null);
        viewTvAreaCode = null;
        viewIvAgree.setOnClickListener(null);
        viewIvAgree = null;
        viewIvAreaCode.setOnClickListener(null);
        viewIvAreaCode = null;
    }
}

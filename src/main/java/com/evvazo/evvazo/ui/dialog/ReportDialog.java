/*
 * Shows a centered report popup: the user ticks any of eight reason boxes, and confirm sends the
 * reason codes with the report type and target id through AuthHelper.report. getReason turns each
 * ticked box into a fixed number and joins the numbers with ";". If no box is ticked, a hint is
 * shown and nothing is sent; on success the popup closes with a toast.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.helper.AuthHelper;
import com.evvazo.evvazo.utils.ListUtil;
import com.evvazo.evvazo.view.BetterCheckBox;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

//举报弹框

public class ReportDialog extends BasePopupWindow {

    /**
     * Values for the type argument; the dialog never checks them and passes type and targetId
     * unchanged to AuthHelper.report.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_SHENGKA = 3;

    public static final int TYPE_ARTICLE_COMMENT = 11;


    @BindView(R.id.bcv_dr_zzmg)
    BetterCheckBox cbZzmg;
    @BindView(R.id.bcv_dr_dssq)
    BetterCheckBox cbDssq;
    @BindView(R.id.bcv_dr_yyrm)
    BetterCheckBox cbYyrm;
    @BindView(R.id.bcv_dr_xxbl)
    BetterCheckBox cbXxbl;
    @BindView(R.id.bcv_dr_ggyl)
    BetterCheckBox cbGgyl;
    @BindView(R.id.bcv_dr_sxzp)
    BetterCheckBox cbSxzp;
    @BindView(R.id.bcv_dr_wfxx)
    BetterCheckBox cbWfxx;
    @BindView(R.id.bcv_dr_nrqq)
    BetterCheckBox cbNrqq;

    private int type;//1=举报个人，2=举报文章，3=举报声咖
    /**
     * Id of the reported item, read together with type.
     */
    private int targetId;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_report);
    }

    public ReportDialog(Context context, int type, int targetId) {
        super(context);
        this.type = type;
        this.targetId = targetId;
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View view) {
        ButterKnifeUtil.bind(this, view);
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




    @OnClick({R.id.btn_dr_cancel, R.id.btn_dr_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_dr_cancel:
                dismiss();
                break;
            case R.id.btn_dr_confirm:
                // An empty code string means no box is ticked; the hint is shown and the popup
                // stays open.
                String content = getReason();
                if(StringUtils.isEmpty(content)){
                    ToastUtils.showShort(R.string.report_hint_1);
                    return;
                }
                // Only success is handled here: the popup closes and the toast appears only when
                // the report goes through.
                AuthHelper.report(getContext(), type, targetId, content,new AuthHelper.OnStateListener() {
                    @Override
                    public void success() {
                        ReportDialog.this.dismiss();
                        ToastUtils.showShort(R.string.report_hint_success);
                    }
                });
                break;
        }
    }

    //原因
    private String getReason(){
        // Each box maps to a fixed code in this order, so ticking the first, third and last boxes
        // gives codes 1, 3 and 8 in that order. Reordering these checks or changing a number
        // changes what gets sent.
        List<Integer> codes = new ArrayList<>();
        if(cbZzmg.isChecked())
            codes.add(1);
        if(cbDssq.isChecked())
            codes.add(2);
        if(cbYyrm.isChecked())
            codes.add(3);
        if(cbXxbl.isChecked())
            codes.add(4);
        if(cbGgyl.isChecked())
            codes.add(5);
        if(cbSxzp.isChecked())
            codes.add(6);
        if(cbWfxx.isChecked())
            codes.add(7);
        if(cbNrqq.isChecked())
            codes.add(8);
        return ListUtil.listToString(codes, ";");
    }




}

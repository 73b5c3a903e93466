/*
 * Connects ChatRelationshipActivity's view fields and click handling to a view hierarchy, and
 * later undoes that link. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it into the activity. It then attaches debounced click listeners to
 * seven views, and all of them forward to the activity's single onViewClicked. The seven clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind may run only once, and afterwards the activity's bound fields are null again.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChatRelationshipActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private ChatRelationshipActivity target;

    /**
     * These view fields exist only so unbind can remove their click listeners. ibQuestion is also
     * assigned into the activity, but the other six clickable views are held only here.
     */
    private View headerRightView;
    private View headerLeftView;
    private View firstTellTaView;
    private View firstInviteTaView;
    private View firstTellTa2View;
    private View secondTellTaView;
    private View secondTellTa2View;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set.
     * Otherwise the required lookups below find nothing and throw.
     */
    public ChatRelationshipActivity_ViewBinding(ChatRelationshipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings can run against a hierarchy other than the decor
     * view. Every lookup is required: a missing id throws an error containing the quoted
     * description, and a view of the wrong class throws on the cast. The layout ids and these
     * field types must therefore stay in step.
     */
    public ChatRelationshipActivity_ViewBinding(final ChatRelationshipActivity target, View source) {
        this.target = target;

        View view;
        // This id is both a field and a click target. It is looked up once without a type, then
        // cast for the field, and the same view object receives the listener.
        view = Utils.findRequiredView(source, R.id.ib_common_header_right, "field 'ibQuestion' and method 'onViewClicked'");
        target.ibQuestion = Utils.castView(view, R.id.ib_common_header_right, "field 'ibQuestion'", ImageButton.class);
        headerRightView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // released on the main thread. A fast double tap therefore calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view itself, so the activity's onViewClicked
                // has to tell the seven buttons apart, for example by view id.
                target.onViewClicked(p0);
            }
        });
        target.tvRelationshipValue = Utils.findRequiredViewAsType(source, R.id.tv_acr_value, "field 'tvRelationshipValue'", TextView.class);
        target.sbRelationship = Utils.findRequiredViewAsType(source, R.id.sb_acr_progress, "field 'sbRelationship'", SeekBar.class);
        target.ivFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_acr_lock_1, "field 'ivFlag1'", ImageView.class);
        target.ivFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_acr_lock_2, "field 'ivFlag2'", ImageView.class);
        target.ivFlag3 = Utils.findRequiredViewAsType(source, R.id.iv_acr_lock_3, "field 'ivFlag3'", ImageView.class);
        target.ivFlag4 = Utils.findRequiredViewAsType(source, R.id.iv_acr_lock_4, "field 'ivFlag4'", ImageView.class);
        target.ivFlag5 = Utils.findRequiredViewAsType(source, R.id.iv_acr_lock_5, "field 'ivFlag5'", ImageView.class);
        target.ivFlag6 = Utils.findRequiredViewAsType(source, R.id.iv_acr_lock_6, "field 'ivFlag6'", ImageView.class);
        target.ivFlag7 = Utils.findRequiredViewAsType(source, R.id.iv_acr_lock_7, "field 'ivFlag7'", ImageView.class);
        target.tvRecordFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_record_first_time, "field 'tvRecordFirstTime'", TextView.class);
        target.tvRecordFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_record_first_content, "field 'tvRecordFirstContent'", TextView.class);
        target.tvRecordSumTime = Utils.findRequiredViewAsType(source, R.id.tv_record_sum_time, "field 'tvRecordSumTime'", TextView.class);
        target.tvRecordSumMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_acr_sum_message_num, "field 'tvRecordSumMessageNum'", TextView.class);
        // Looked up without a type, so any View class at this id satisfies the binding.
        target.vImpressionMain = Utils.findRequiredView(source, R.id.v_acr_impression_main, "field 'vImpressionMain'");
        target.tvRecordFirstImpressionTime = Utils.findRequiredViewAsType(source, R.id.tv_record_impression_time, "field 'tvRecordFirstImpressionTime'", TextView.class);
        target.llFirstImpressionNone = Utils.findRequiredViewAsType(source, R.id.ll_lri_none, "field 'llFirstImpressionNone'", LinearLayout.class);
        target.llFirstImpressionToTa = Utils.findRequiredViewAsType(source, R.id.ll_lri_to_ta, "field 'llFirstImpressionToTa'", LinearLayout.class);
        target.tflFirstImpressionToTa = Utils.findRequiredViewAsType(source, R.id.tfl_lri_to_ta, "field 'tflFirstImpressionToTa'", TagFlowLayout.class);
        target.llFirstImpressionToMe = Utils.findRequiredViewAsType(source, R.id.ll_lri_to_me, "field 'llFirstImpressionToMe'", LinearLayout.class);
        target.tflFirstImpressionToMe = Utils.findRequiredViewAsType(source, R.id.tfl_lri_to_me, "field 'tflFirstImpressionToMe'", TagFlowLayout.class);
        target.llFirstImpressionToAll = Utils.findRequiredViewAsType(source, R.id.ll_lri_to_all, "field 'llFirstImpressionToAll'", LinearLayout.class);
        target.tflFirstImpressionAllToMe = Utils.findRequiredViewAsType(source, R.id.tfl_lri_all_to_me, "field 'tflFirstImpressionAllToMe'", TagFlowLayout.class);
        target.tflFirstImpressionAllToTa = Utils.findRequiredViewAsType(source, R.id.tfl_lri_all_to_ta, "field 'tflFirstImpressionAllToTa'", TagFlowLayout.class);
        target.vSeccondImpressionMain = Utils.findRequiredView(source, R.id.v_acr_twice_impression_main, "field 'vSeccondImpressionMain'");
        target.tvRecordSecondImpressionTime = Utils.findRequiredViewAsType(source, R.id.tv_lrsi_time, "field 'tvRecordSecondImpressionTime'", TextView.class);
        target.llSecondImpressionNone = Utils.findRequiredViewAsType(source, R.id.ll_lrsi_none, "field 'llSecondImpressionNone'", LinearLayout.class);
        target.llSecondImpressionToTa = Utils.findRequiredViewAsType(source, R.id.ll_lrsi_to_ta, "field 'llSecondImpressionToTa'", LinearLayout.class);
        target.tflSecondImpressionToTa = Utils.findRequiredViewAsType(source, R.id.tfl_lrsi_to_ta, "field 'tflSecondImpressionToTa'", TagFlowLayout.class);
        target.llSecondImpressionToMe = Utils.findRequiredViewAsType(source, R.id.ll_lrsi_to_me, "field 'llSecondImpressionToMe'", LinearLayout.class);
        target.tflSecondImpressionToMe = Utils.findRequiredViewAsType(source, R.id.tfl_lrsi_to_me, "field 'tflSecondImpressionToMe'", TagFlowLayout.class);
        target.llSecondImpressionToAll = Utils.findRequiredViewAsType(source, R.id.ll_lrsi_to_all, "field 'llSecondImpressionToAll'", LinearLayout.class);
        target.tflSecondImpressionAllToMe = Utils.findRequiredViewAsType(source, R.id.tfl_lrsi_all_to_me, "field 'tflSecondImpressionAllToMe'", TagFlowLayout.class);
        target.tflSecondImpressionAllToTa = Utils.findRequiredViewAsType(source, R.id.tfl_lrsi_all_to_ta, "field 'tflSecondImpressionAllToTa'", TagFlowLayout.class);
        // The remaining six ids have only click bindings and no activity field. Their views are
        // held in this object alone.
        view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
        headerLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lri_tell_ta, "method 'onViewClicked'");
        firstTellTaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lri_invite_ta, "method 'onViewClicked'");
        firstInviteTaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lri_tell_ta2, "method 'onViewClicked'");
        firstTellTa2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lrsi_tell_ta, "method 'onViewClicked'");
        secondTellTaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_lrsi_tell_ta2, "method 'onViewClicked'");
        secondTellTa2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the field nulling below still
        // reaches the activity.
        ChatRelationshipActivity target = this.target;
        // A second call throws here because target was cleared on the first call, so callers must
        // unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to the bound views means they are not reachable
        // through the activity after unbinding.
        target.ibQuestion = null;
        target.tvRelationshipValue = null;
        target.sbRelationship = null;
        target.ivFlag1 = null;
        target.ivFlag2 = null;
        target.ivFlag3 = null;
        target.ivFlag4 = null;
        target.ivFlag5 = null;
        target.ivFlag6 = null;
        target.ivFlag7 = null;
        target.tvRecordFirstTime = null;
        target.tvRecordFirstContent = null;
        target.tvRecordSumTime = null;
        target.tvRecordSumMessageNum = null;
        target.vImpressionMain = null;
        target.tvRecordFirstImpressionTime = null;
        target.llFirstImpressionNone = null;
        target.llFirstImpressionToTa = null;
        target.tflFirstImpressionToTa = null;
        target.llFirstImpressionToMe = null;
        target.tflFirstImpressionToMe = null;
        target.llFirstImpressionToAll = null;
        target.tflFirstImpressionAllToMe = null;
        target.tflFirstImpressionAllToTa = null;
        target.vSeccondImpressionMain = null;
        target.tvRecordSecondImpressionTime = null;
        target.llSecondImpressionNone = null;
        target.llSecondImpressionToTa = null;
        target.tflSecondImpressionToTa = null;
        target.llSecondImpressionToMe = null;
        target.tflSecondImpressionToMe = null;
        target.llSecondImpressionToAll = null;
        target.tflSecondImpressionAllToMe = null;
        target.tflSecondImpressionAllToTa = null;

        // The anonymous listeners capture the activity, so detaching them stops these views from
        // holding it. These fields cannot be null here, because the constructor either assigned
        // all seven or threw.
        headerRightView.setOnClickListener(null);
        headerRightView = null;
        headerLeftView.setOnClickListener(null);
        headerLeftView = null;
        firstTellTaView.setOnClickListener(null);
        firstTellTaView = null;
        firstInviteTaView.setOnClickListener(null);
        firstInviteTaView = null;
        firstTellTa2View.setOnClickListener(null);
        firstTellTa2View = null;
        secondTellTaView.setOnClickListener(null);
        secondTellTaView = null;
        secondTellTa2View.setOnClickListener(null);
        secondTellTa2View = null;
    }
}

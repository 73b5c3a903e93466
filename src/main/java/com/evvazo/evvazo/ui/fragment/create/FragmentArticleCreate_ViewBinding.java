/*
 * Binds FragmentArticleCreate's views and listeners from an inflated root view. The constructor
 * looks up each id in source, stores typed views in the fragment's fields, and attaches listeners
 * that forward to the fragment's onViewClicked or onCheckedChanged. Views that carry a listener
 * are also kept in this object's own fields. unbind reverses all of this: it nulls the fragment's
 * view fields, detaches each listener and drops the stored views, and a second call throws. Every
 * lookup is required, so source must contain every id used here.
 */
package com.evvazo.evvazo.ui.fragment.create;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The owner keeps this object and calls unbind once to release the bindings.
 */
public class FragmentArticleCreate_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private FragmentArticleCreate target;

    /**
     * Each of these thirteen fields keeps a view that got a listener, so unbind can detach it;
     * twelve carry click listeners and one, cbPublishAgreeView, a checked-change listener.
     */
    private View ibChoosePicView;
    private View ibChooseVoiceView;
    private View rlAudioInfoView;
    private View ivRecordStartView;
    private View ivRecordCancelView;
    private View ivRecordSendView;
    private View cbPublishAgreeView;
    private View ivAcaBackView;
    private View ivAcaPublishView;
    private View btnAddArticleLabelView;
    private View llVisiableRangeView;
    private View tvAudioDeleteView;
    private View tvPublishGyView;

    public FragmentArticleCreate_ViewBinding(final FragmentArticleCreate target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field if the id is missing from
        // source or the view has the wrong type.
        target.rvPics = Utils.findRequiredViewAsType(source, R.id.rv_aca_pics, "field 'rvPics'", RecyclerView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_aca_bottom, "field 'llBottom'", LinearLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_aca_content, "field 'etContent'", EditText.class);
        target.tflArticleLabels = Utils.findRequiredViewAsType(source, R.id.tfl_aca_article_label, "field 'tflArticleLabels'", TagFlowLayout.class);
        // Scratch variable reused for each view that needs both a fragment field and a listener.
        View view;
        // The view is found once and then cast separately, so the same View object gets both the
        // typed fragment field and the listener.
        view = Utils.findRequiredView(source, R.id.ib_aca_choose_pic, "field 'ibChoosePic' and method 'onViewClicked'");
        target.ibChoosePic = Utils.castView(view, R.id.ib_aca_choose_pic, "field 'ibChoosePic'", ImageButton.class);
        ibChoosePicView = view;
        // The debouncing listener drops a click that arrives before clicks are enabled again on
        // the main thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view goes to the single onViewClicked, which has to tell them
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_aca_choose_voice, "field 'ibChooseVoice' and method 'onViewClicked'");
        target.ibChooseVoice = Utils.castView(view, R.id.ib_aca_choose_voice, "field 'ibChooseVoice'", ImageButton.class);
        ibChooseVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without a listener only fill a fragment field and need nothing kept here for
        // unbind.
        target.mVoiceLayout = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'mVoiceLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.rl_ica_audio, "field 'rlAudioInfo' and method 'onViewClicked'");
        target.rlAudioInfo = Utils.castView(view, R.id.rl_ica_audio, "field 'rlAudioInfo'", RelativeLayout.class);
        rlAudioInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvAudioTime = Utils.findRequiredViewAsType(source, R.id.tv_aca_audio_time, "field 'tvAudioTime'", TextView.class);

        // The record start, cancel and ok controls use lcv ids but are looked up in the same
        // source tree as the rest.
        view = Utils.findRequiredView(source, R.id.iv_lcv_voice, "field 'ivRecordStart' and method 'onViewClicked'");
        target.ivRecordStart = Utils.castView(view, R.id.iv_lcv_voice, "field 'ivRecordStart'", ImageView.class);
        ivRecordStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_lcv_cancel, "field 'ivRecordCancel' and method 'onViewClicked'");
        target.ivRecordCancel = Utils.castView(view, R.id.iv_lcv_cancel, "field 'ivRecordCancel'", ImageView.class);
        ivRecordCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_lcv_ok, "field 'ivRecordSend' and method 'onViewClicked'");
        target.ivRecordSend = Utils.castView(view, R.id.iv_lcv_ok, "field 'ivRecordSend'", ImageView.class);
        ivRecordSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_lcv_hint, "field 'tvRecordHint'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_lcv_time, "field 'tvRecordTime'", TextView.class);
        target.tvVisiableRange = Utils.findRequiredViewAsType(source, R.id.tv_aca_visiable_range, "field 'tvVisiableRange'", TextView.class);
        target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rl_aca_publsh, "field 'rlPublish'", RelativeLayout.class);
        // This checkbox has no fragment field; only its listener is bound. findRequiredView
        // returns a plain View, so it is cast to CompoundButton to attach a checked-change
        // listener.
        cbPublishAgreeView = Utils.findRequiredView(source, R.id.cb_aca_publish_agree, "method 'onCheckedChanged'");
        ((CompoundButton) cbPublishAgreeView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // p1 is the new checked state passed on to the fragment unchanged.
                target.onCheckedChanged(p0, p1);
            }
        });

        // Back, publish, add label, visible range, audio delete and tv_aca_publish_gy only get
        // click listeners and have no fragment field.
        view = Utils.findRequiredView(source, R.id.iv_aca_back, "method 'onViewClicked'");
        ivAcaBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_aca_publish, "method 'onViewClicked'");
        ivAcaPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_aca_add_article_label, "method 'onViewClicked'");
        btnAddArticleLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_aca_visiable_range, "method 'onViewClicked'");
        llVisiableRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_aca_audio_delete, "method 'onViewClicked'");
        tvAudioDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_aca_publish_gy, "method 'onViewClicked'");
        tvPublishGyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of unbind can still reach the
        // fragment.
        FragmentArticleCreate target = this.target;
        // A second unbind finds the field already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the sixteen view fields the constructor set, so the fragment stops holding
        // references to these views.
        target.rvPics = null;
        target.llBottom = null;
        target.etContent = null;
        target.tflArticleLabels = null;
        target.ibChoosePic = null;
        target.ibChooseVoice = null;
        target.mVoiceLayout = null;
        target.rlAudioInfo = null;
        target.tvAudioTime = null;
        target.ivRecordStart = null;
        target.ivRecordCancel = null;
        target.ivRecordSend = null;
        target.tvRecordHint = null;
        target.tvRecordTime = null;
        target.tvVisiableRange = null;
        target.rlPublish = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would otherwise keep the fragment reachable from the view.
        ibChoosePicView.setOnClickListener(null);
        ibChoosePicView = null;
        ibChooseVoiceView.setOnClickListener(null);
        ibChooseVoiceView = null;
        rlAudioInfoView.setOnClickListener(null);
        rlAudioInfoView = null;
        ivRecordStartView.setOnClickListener(null);
        ivRecordStartView = null;
        ivRecordCancelView.setOnClickListener(null);
        ivRecordCancelView = null;
        ivRecordSendView.setOnClickListener(null);
        ivRecordSendView = null;
        ((CompoundButton) cbPublishAgreeView).setOnCheckedChangeListener(null);
        cbPublishAgreeView = null;
        ivAcaBackView.setOnClickListener(null);
        ivAcaBackView = null;
        ivAcaPublishView.setOnClickListener(null);
        ivAcaPublishView = null;
        btnAddArticleLabelView.setOnClickListener(null);
        btnAddArticleLabelView = null;
        llVisiableRangeView.setOnClickListener(null);
        llVisiableRangeView = null;
        tvAudioDeleteView.setOnClickListener(null);
        tvAudioDeleteView = null;
        tvPublishGyView.setOnClickListener(null);
        tvPublishGyView = null;
    }
}

/*
 * Connects a GroupChatActivity to its chat screen views. The constructor looks up each required
 * view under a root view, stores typed references in the activity's fields, and attaches click
 * listeners that all forward to the activity's single onViewClicked(View) handler. Nine clickable
 * views are also kept in this object's own fields so that unbind() can later detach their
 * listeners. The activity's fields are usable only between construction and unbind(), and unbind()
 * works once and throws on any later call.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object releases the bindings by
 * calling unbind() on it.
 */
public class GroupChatActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound, set in the constructor and nulled by unbind(); a null value here
     * is how unbind() knows the bindings were already cleared.
     */
    private GroupChatActivity target;

    /**
     * Clickable views whose listeners unbind() must remove. The ib_ac_left, ib_ac_more, ivPhoto,
     * ivFile and ivLocation views have no matching activity field, so these references are the
     * only handle kept on them.
     */
    private View viewIbSend;
    private View viewIvLcvVoice;
    private View viewIvLcvCancel;
    private View viewIvLcvOk;
    private View viewIbAcLeft;
    private View viewIbAcMore;
    private View viewIvPhoto;
    private View viewIvFile;
    private View viewIvLocation;

    /**
     * Uses the window's decor view as the search root, so a view anywhere in the activity's window
     * can be found. The activity's content view must already be set, or the required-view lookups
     * fail.
     */
    public GroupChatActivity_ViewBinding(GroupChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView* call throws IllegalStateException when the id is missing under source
     * or the view has the wrong type, naming the field or method from its description string. A
     * single absent view therefore aborts the whole binding.
     */
    public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
        this.target = target;

        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_ac_username, "field 'tvUserName'", TextView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
        target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
        target.mIbAdd = Utils.findRequiredViewAsType(source, R.id.ibAdd, "field 'mIbAdd'", ImageButton.class);
        target.mIbEmo = Utils.findRequiredViewAsType(source, R.id.ibEmo, "field 'mIbEmo'", ImageButton.class);
        // A view that is both a field and a click target is found once as a plain View, then cast
        // for the field, and the untyped reference is kept so its listener can be removed later.
        View ibSendView = Utils.findRequiredView(source, R.id.ibSend, "field 'mIbSend' and method 'onViewClicked'");
        target.mIbSend = Utils.castView(ibSendView, R.id.ibSend, "field 'mIbSend'", ImageButton.class);
        viewIbSend = ibSendView;
        // DebouncingOnClickListener ignores rapid repeat clicks. Every bound view forwards to the
        // same onViewClicked and passes the clicked View through, so that one handler can tell the
        // callers apart.
        ibSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ibAudio, "field 'mIvAudio'", ImageButton.class);
        target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
        target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
        target.mLlVoide = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'mLlVoide'", LinearLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        View ivLcvVoiceView = Utils.findRequiredView(source, R.id.iv_lcv_voice, "field 'ivRecordStart' and method 'onViewClicked'");
        target.ivRecordStart = Utils.castView(ivLcvVoiceView, R.id.iv_lcv_voice, "field 'ivRecordStart'", ImageView.class);
        viewIvLcvVoice = ivLcvVoiceView;
        ivLcvVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivLcvCancelView = Utils.findRequiredView(source, R.id.iv_lcv_cancel, "field 'ivRecordCancel' and method 'onViewClicked'");
        target.ivRecordCancel = Utils.castView(ivLcvCancelView, R.id.iv_lcv_cancel, "field 'ivRecordCancel'", ImageView.class);
        viewIvLcvCancel = ivLcvCancelView;
        ivLcvCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivLcvOkView = Utils.findRequiredView(source, R.id.iv_lcv_ok, "field 'ivRecordSend' and method 'onViewClicked'");
        target.ivRecordSend = Utils.castView(ivLcvOkView, R.id.iv_lcv_ok, "field 'ivRecordSend'", ImageView.class);
        viewIvLcvOk = ivLcvOkView;
        ivLcvOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_lcv_hint, "field 'tvRecordHint'", TextView.class);
        target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_lcv_time, "field 'tvRecordTime'", TextView.class);
        // From here on the views only need a click handler and no activity field, so only
        // findRequiredView is used and no cast is made.
        View ibAcLeftView = Utils.findRequiredView(source, R.id.ib_ac_left, "method 'onViewClicked'");
        viewIbAcLeft = ibAcLeftView;
        ibAcLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ibAcMoreView = Utils.findRequiredView(source, R.id.ib_ac_more, "method 'onViewClicked'");
        viewIbAcMore = ibAcMoreView;
        ibAcMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivPhotoView = Utils.findRequiredView(source, R.id.ivPhoto, "method 'onViewClicked'");
        viewIvPhoto = ivPhotoView;
        ivPhotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivFileView = Utils.findRequiredView(source, R.id.ivFile, "method 'onViewClicked'");
        viewIvFile = ivFileView;
        ivFileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivLocationView = Utils.findRequiredView(source, R.id.ivLocation, "method 'onViewClicked'");
        viewIvLocation = ivLocationView;
        ivLocationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target to a local first so the field can be nulled before the clean-up; a
        // second call then finds null and throws.
        GroupChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field set in the constructor, so the activity no longer refers to
        // the views after unbinding.
        target.tvUserName = null;
        target.mLlContent = null;
        target.mRvChat = null;
        target.mEtContent = null;
        target.mRlBottomLayout = null;
        target.mIbAdd = null;
        target.mIbEmo = null;
        target.mIbSend = null;
        target.mIvAudio = null;
        target.mLlEmotion = null;
        target.mLlAdd = null;
        target.mLlVoide = null;
        target.mSwipeRefresh = null;
        target.ivRecordStart = null;
        target.ivRecordCancel = null;
        target.ivRecordSend = null;
        target.tvRecordHint = null;
        target.tvRecordTime = null;

        // Each anonymous listener holds the activity, so a view that outlives the binding would
        // keep the activity reachable unless its listener is cleared.
        viewIbSend.setOnClickListener(null);
        viewIbSend = null;
        viewIvLcvVoice.setOnClickListener(null);
        viewIvLcvVoice = null;
        viewIvLcvCancel.setOnClickListener(null);
        viewIvLcvCancel = null;
        viewIvLcvOk.setOnClickListener(null);
        viewIvLcvOk = null;
        viewIbAcLeft.setOnClickListener(null);
        viewIbAcLeft = null;
        viewIbAcMore.setOnClickListener(null);
        viewIbAcMore = null;
        viewIvPhoto.setOnClickListener(null);
        viewIvPhoto = null;
        viewIvFile.setOnClickListener(null);
        viewIvFile = null;
        viewIvLocation.setOnClickListener(null);
        viewIvLocation = null;
    }
}

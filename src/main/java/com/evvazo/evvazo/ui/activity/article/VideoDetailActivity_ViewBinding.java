/*
 * Connects VideoDetailActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and attaches click listeners that all forward to the
 * activity's single onViewClicked method, which must tell the clicked views apart by id. Six
 * clickable views are also held here so that unbind can detach their listeners. unbind must run
 * once, after binding and before the views are discarded; a second call throws.
 */
package com.evvazo.evvazo.ui.activity.article;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.ExpandableTextView;
import com.evvazo.evvazo.view.SampleCoverVideo;
import com.zhy.view.flowlayout.TagFlowLayout;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; a null value marks the binding as released.
   */
  private VideoDetailActivity target;

  /**
   * Follow button, kept only so unbind can remove its listener; the other view fields below do the
   * same for the ib_aid_cancel, ll_aid_zan, ll_aid_comment, ll_aid_share and tv_aid_comment views.
   */
  private View view1f82;

  private View view1c5b;

  private View view1f79;

  private View view1f88;

  private View view1f89;

  private View viewfbf;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent or the view has the wrong type, so a layout edit that drops or changes one of these
    // views fails here at bind time.
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_aid_head, "field 'rlHead'", RelativeLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_aid_foot, "field 'llFoot'", LinearLayout.class);
    target.tvNav = Utils.findRequiredViewAsType(source, R.id.tv_aid_nav, "field 'tvNav'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_aid_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_aid_nickname, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_aid_time, "field 'tvTime'", TextView.class);
    // The follow button is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.ib_aid_follow, "field 'ibFollow' and method 'onViewClicked'");
    target.ibFollow = Utils.castView(view, R.id.ib_aid_follow, "field 'ibFollow'", ImageButton.class);
    view1f82 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etvText = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'etvText'", ExpandableTextView.class);
    target.tflLabels = Utils.findRequiredViewAsType(source, R.id.tfl_aid_label, "field 'tflLabels'", TagFlowLayout.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.iv_aid_zan, "field 'ivZan'", ImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_aid_zan_num, "field 'tvZanNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_aid_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_aid_share_num, "field 'tvShareNum'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_avd, "field 'videoPlayer'", SampleCoverVideo.class);
    target.downloadView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'downloadView'", ENDownloadView.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.start, "field 'playView'", ENPlayView.class);
    // This view and the four after it are bound only for clicks and are never stored on the
    // activity, but they must still exist in the layout.
    view = Utils.findRequiredView(source, R.id.ib_aid_cancel, "method 'onViewClicked'");
    view1c5b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aid_zan, "method 'onViewClicked'");
    view1f79 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aid_comment, "method 'onViewClicked'");
    view1f88 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aid_share, "method 'onViewClicked'");
    view1f89 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_aid_comment, "method 'onViewClicked'");
    viewfbf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Guards against a double unbind: the target is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point code in the activity that touches these views sees null rather than views
    // that are being destroyed.
    target.rlHead = null;
    target.llFoot = null;
    target.tvNav = null;
    target.ivPhoto = null;
    target.tvNickName = null;
    target.tvTime = null;
    target.ibFollow = null;
    target.etvText = null;
    target.tflLabels = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.tvCommentNum = null;
    target.tvShareNum = null;
    target.videoPlayer = null;
    target.downloadView = null;
    target.playView = null;

    // Each listener reaches the activity through target, so detaching it lets the activity be
    // collected even if a view outlives it.
    view1f82.setOnClickListener(null);
    view1f82 = null;
    view1c5b.setOnClickListener(null);
    view1c5b = null;
    view1f79.setOnClickListener(null);
    view1f79 = null;
    view1f88.setOnClickListener(null);
    view1f88 = null;
    view1f89.setOnClickListener(null);
    view1f89 = null;
    viewfbf.setOnClickListener(null);
    viewfbf = null;
  }
}

/*
 * Connects an ImageDetailActivity to the views in its layout. The constructor looks up each
 * required view by resource ID under the source view and stores it in the activity's fields. It
 * also attaches click listeners to five views (follow, cancel, praise row, comment row and share
 * row), and every one of them forwards to target.onViewClicked. The binding keeps the target and
 * those five clicked views so unbind can later clear the activity's fields and detach the
 * listeners. unbind works once; a second call throws.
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
import com.evvazo.evvazo.view.diooto.tools.NoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ImageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null marks the bindings as cleared.
   */
  private ImageDetailActivity target;

  /**
   * Clicked views are kept here only so unbind can remove their listeners; cancel, praise, comment
   * and share have no field in the activity at all.
   */
  private View ibFollowView;
  private View ibCancelView;
  private View llZanView;
  private View llCommentView;
  private View llShareView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the ID is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.vpImageDetail = Utils.findRequiredViewAsType(source, R.id.vp_aid, "field 'vpImageDetail'", NoScrollViewPager.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_aid_head, "field 'rlHead'", RelativeLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_aid_foot, "field 'llFoot'", LinearLayout.class);
    target.tvNav = Utils.findRequiredViewAsType(source, R.id.tv_aid_nav, "field 'tvNav'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_aid_photo, "field 'ivPhoto'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_aid_nickname, "field 'tvNickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_aid_time, "field 'tvTime'", TextView.class);
    // The follow button needs both a field and a listener, so it is found as a plain View first,
    // then cast, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.ib_aid_follow, "field 'ibFollow' and method 'onViewClicked'");
    target.ibFollow = Utils.castView(view, R.id.ib_aid_follow, "field 'ibFollow'", ImageButton.class);
    ibFollowView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another debounced
    // click, so a quick double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.ib_aid_cancel, "method 'onViewClicked'");
    ibCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aid_zan, "method 'onViewClicked'");
    llZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aid_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aid_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets this.target be cleared before anything else, so a repeated
    // call sees null and throws.
    ImageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views it can no longer use.
    target.vpImageDetail = null;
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

    // The anonymous listeners reference target, so removing them keeps the views from holding the
    // activity.
    ibFollowView.setOnClickListener(null);
    ibFollowView = null;
    ibCancelView.setOnClickListener(null);
    ibCancelView = null;
    llZanView.setOnClickListener(null);
    llZanView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}

/*
 * Connects ShengkaDetailActivity's annotated fields and click method to the views of its layout.
 * The constructor looks up each required view by id, stores the typed ones in the activity's
 * fields, and gives six views a DebouncingOnClickListener that forwards to onViewClicked. It also
 * keeps those six views in its own fields, so unbind can clear the listeners after nulling the
 * activity's references.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.marqueeview.BqMarqueeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShengkaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active. unbind sets it to null to mark them cleared.
   */
  private ShengkaDetailActivity target;

  /**
   * Holds the six clickable views so unbind can detach their listeners. The header-left and share
   * views are kept only here, not in the activity.
   */
  private View view7f0a01f2;

  private View view7f0a01f1;

  private View view7f0a0297;

  private View view7f0a0255;

  private View view7f0a0256;

  private View view7f0a01ee;

  public ShengkaDetailActivity_ViewBinding(ShengkaDetailActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the content is found.
    this(target, target.getWindow().getDecorView());
  }

  public ShengkaDetailActivity_ViewBinding(final ShengkaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookup throws when the id is missing, with a message naming the field
    // and method.
    view = Utils.findRequiredView(source, R.id.ib_common_header_right, "field 'ibHeadRight' and method 'onViewClicked'");
    target.ibHeadRight = Utils.castView(view, R.id.ib_common_header_right, "field 'ibHeadRight'", ImageButton.class);
    view7f0a01f2 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's single
    // click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step, without a listener.
    target.rivBg = Utils.findRequiredViewAsType(source, R.id.riv_asd_bg, "field 'rivBg'", RoundedImageView.class);
    target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_asd_photo, "field 'civPhoto'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_asd_gz, "field 'ivGz' and method 'onViewClicked'");
    target.ivGz = Utils.castView(view, R.id.iv_asd_gz, "field 'ivGz'", ImageView.class);
    view7f0a0255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lav_asd_zan, "field 'lavZan' and method 'onViewClicked'");
    target.lavZan = Utils.castView(view, R.id.lav_asd_zan, "field 'lavZan'", LottieAnimationView.class);
    view7f0a0297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.tv_asd_zan_num, "field 'tvZanNum'", TextView.class);
    target.tflLabel = Utils.findRequiredViewAsType(source, R.id.tfl_asd_label, "field 'tflLabel'", TagFlowLayout.class);
    target.bmvBq = Utils.findRequiredViewAsType(source, R.id.bmv_asd_bq, "field 'bmvBq'", BqMarqueeView.class);
    target.rvSentence = Utils.findRequiredViewAsType(source, R.id.rv_asd_juzi, "field 'rvSentence'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_asd_pl, "field 'ibPl' and method 'onViewClicked'");
    target.ibPl = Utils.castView(view, R.id.ib_asd_pl, "field 'ibPl'", ImageButton.class);
    view7f0a01ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views: the activity has no field for them, so the view is kept only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_asd_share, "method 'onViewClicked'");
    view7f0a0256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShengkaDetailActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer references the layout after unbinding.
    target.ibHeadRight = null;
    target.rivBg = null;
    target.civPhoto = null;
    target.ivGz = null;
    target.lavZan = null;
    target.tvZanNum = null;
    target.tflLabel = null;
    target.bmvBq = null;
    target.rvSentence = null;
    target.ibPl = null;

    // Each listener is removed before the stored reference is dropped.
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a0255.setOnClickListener(null);
    view7f0a0255 = null;
    view7f0a0297.setOnClickListener(null);
    view7f0a0297 = null;
    view7f0a01ee.setOnClickListener(null);
    view7f0a01ee = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a0256.setOnClickListener(null);
    view7f0a0256 = null;
  }
}

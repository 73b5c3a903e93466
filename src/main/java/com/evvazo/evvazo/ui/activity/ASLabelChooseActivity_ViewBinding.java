/*
 * ButterKnife binding class that wires ASLabelChooseActivity's views. The constructor looks up
 * each required view by id under the root, casts it and assigns it to the activity's field; four
 * views also get click listeners that forward to onViewClicked. Those four views are kept in
 * fields so unbind can remove the listeners, and unbind clears the activity's view fields as well.
 */
package com.evvazo.evvazo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ASLabelChooseActivity_ViewBinding implements Unbinder {
  private ASLabelChooseActivity target;

  /**
   * Create-new label view, kept so unbind can detach its listener.
   */
  private View view7f0a0600;

  /**
   * Search-clear button, kept so unbind can detach its listener.
   */
  private View view7f0a01df;

  /**
   * Header back button, kept so unbind can detach its listener.
   */
  private View view7f0a01f1;

  /**
   * Done button, kept so unbind can detach its listener.
   */
  private View view7f0a00a5;

  public ASLabelChooseActivity_ViewBinding(ASLabelChooseActivity target) {
    // Uses the window's decor view as root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ASLabelChooseActivity_ViewBinding(final ASLabelChooseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing or the view has
    // another type.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_aalc_search, "field 'etSearch'", EditText.class);
    target.llMainDefult = Utils.findRequiredViewAsType(source, R.id.ll_aalc_main, "field 'llMainDefult'", LinearLayout.class);
    target.llChoosed = Utils.findRequiredViewAsType(source, R.id.ll_aalc_choosed, "field 'llChoosed'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_aalc_history, "field 'llHistory'", LinearLayout.class);
    target.tvLabelNum = Utils.findRequiredViewAsType(source, R.id.tv_aalc_choose_num, "field 'tvLabelNum'", TextView.class);
    target.tflChoosed = Utils.findRequiredViewAsType(source, R.id.tfl_aalc_label_choosed, "field 'tflChoosed'", TagFlowLayout.class);
    target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_aalc_label_history, "field 'tflHistory'", TagFlowLayout.class);
    target.llMainSearch = Utils.findRequiredViewAsType(source, R.id.ll_aalc_search, "field 'llMainSearch'", LinearLayout.class);
    target.llCreateNew = Utils.findRequiredViewAsType(source, R.id.ll_aalc_create_new, "field 'llCreateNew'", LinearLayout.class);
    // This view is both a bound field and a click target, so it is found once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_aalc_create_new_label, "field 'tvCreateNewLabel' and method 'onViewClicked'");
    target.tvCreateNewLabel = Utils.castView(view, R.id.tv_aalc_create_new_label, "field 'tvCreateNewLabel'", TextView.class);
    view7f0a0600 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_aalc_recommend, "field 'llRecommend'", LinearLayout.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_aalc_recommend_labels, "field 'rvRecommend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_aalc_search_clear, "field 'ibSearchClean' and method 'onViewClicked'");
    target.ibSearchClean = Utils.castView(view, R.id.ib_aalc_search_clear, "field 'ibSearchClean'", ImageButton.class);
    view7f0a01df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Used only for clicks, so no activity field is set.
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aalc_done, "method 'onViewClicked'");
    view7f0a00a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ASLabelChooseActivity target = this.target;
    // A second unbind fails here, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.etSearch = null;
    target.llMainDefult = null;
    target.llChoosed = null;
    target.llHistory = null;
    target.tvLabelNum = null;
    target.tflChoosed = null;
    target.tflHistory = null;
    target.llMainSearch = null;
    target.llCreateNew = null;
    target.tvCreateNewLabel = null;
    target.llRecommend = null;
    target.rvRecommend = null;
    target.ibSearchClean = null;

    // Removing the listeners stops clicks after unbind from reaching the activity through the
    // stored target.
    view7f0a0600.setOnClickListener(null);
    view7f0a0600 = null;
    view7f0a01df.setOnClickListener(null);
    view7f0a01df = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a00a5.setOnClickListener(null);
    view7f0a00a5 = null;
  }
}

/*
 * ButterKnife binder for FragmentShengkaCreate: the constructor looks up the required views in the
 * source view, assigns six of them to the fragment's fields and wires the agreement checkbox and
 * seven clickable views to the fragment's handlers. unbind undoes this in the same order and can
 * run only once.
 */
package com.evvazo.evvazo.ui.fragment.create;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class FragmentShengkaCreate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private FragmentShengkaCreate target;

  /**
   * Each listener-carrying view is kept so unbind can detach its listener later.
   */
  private View view7f0a00ea;

  private View view7f0a01f1;

  private View view7f0a01f2;

  private View view7f0a02c6;

  private View view7f0a02c7;

  private View view7f0a0636;

  private View view7f0a0634;

  private View view7f0a01ea;

  public FragmentShengkaCreate_ViewBinding(final FragmentShengkaCreate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, and the quoted text
    // names the field in that error.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
    target.contentNums = Utils.findRequiredViewAsType(source, R.id.tv_asc_content_numbers, "field 'contentNums'", TextView.class);
    target.llChangeAndEdit = Utils.findRequiredViewAsType(source, R.id.ll_asc_change_and_edit, "field 'llChangeAndEdit'", LinearLayout.class);
    target.rlSumAndDelete = Utils.findRequiredViewAsType(source, R.id.rl_asc_sum_and_delete, "field 'rlSumAndDelete'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_asc_content, "field 'etContent'", EditText.class);
    target.rvContentFlag = Utils.findRequiredViewAsType(source, R.id.rv_asc_content_flag, "field 'rvContentFlag'", RecyclerView.class);
    // The checkbox forwards both the button and its new state to onCheckedChanged, which sets
    // isAgreeGy.
    view7f0a00ea = Utils.findRequiredView(source, R.id.cb_asc_publish_agree, "method 'onCheckedChanged'");
    ((CompoundButton) view7f0a00ea).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    view7f0a01f1 = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    // A debouncing listener ignores a click arriving before the previous debounced click has been
    // re-enabled, so a quick double tap does not call onViewClicked twice.
    view7f0a01f1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views call the same onViewClicked, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    view7f0a01f2 = Utils.findRequiredView(source, R.id.ib_common_header_right, "method 'onViewClicked'");
    view7f0a01f2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0a02c6 = Utils.findRequiredView(source, R.id.ll_asc_change_mode, "method 'onViewClicked'");
    view7f0a02c6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0a02c7 = Utils.findRequiredView(source, R.id.ll_asc_edit, "method 'onViewClicked'");
    view7f0a02c7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0a0636 = Utils.findRequiredView(source, R.id.tv_asc_czgy, "method 'onViewClicked'");
    view7f0a0636.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0a0634 = Utils.findRequiredView(source, R.id.tv_asc_clear, "method 'onViewClicked'");
    view7f0a0634.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0a01ea = Utils.findRequiredView(source, R.id.ib_asc_mic, "method 'onViewClicked'");
    view7f0a01ea.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentShengkaCreate target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's references to the bound views.
    target.tvHead = null;
    target.contentNums = null;
    target.llChangeAndEdit = null;
    target.rlSumAndDelete = null;
    target.etContent = null;
    target.rvContentFlag = null;

    ((CompoundButton) view7f0a00ea).setOnCheckedChangeListener(null);
    view7f0a00ea = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6 = null;
    view7f0a02c7.setOnClickListener(null);
    view7f0a02c7 = null;
    view7f0a0636.setOnClickListener(null);
    view7f0a0636 = null;
    view7f0a0634.setOnClickListener(null);
    view7f0a0634 = null;
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
  }
}

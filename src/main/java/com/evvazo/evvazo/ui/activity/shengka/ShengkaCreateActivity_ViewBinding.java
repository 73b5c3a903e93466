/*
 * Connects the activity's view fields and click handling to a view tree and later releases them.
 * The constructor looks up six field views and seven clickable views by id, keeping each clickable
 * view so unbind can detach its listener. Each click is forwarded to onViewClicked, which chooses
 * an action by the view's id. unbind clears the target's fields and listeners and can run only
 * once.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ShengkaCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already released.
   */
  private ShengkaCreateActivity target;

  /**
   * Each of these fields keeps one clickable view only so unbind can remove its listener.
   */
  private View view7f0a01f1;

  private View view7f0a01f2;

  private View view7f0a02c6;

  private View view7f0a02c7;

  private View view7f0a0636;

  private View view7f0a0634;

  private View view7f0a01ea;

  public ShengkaCreateActivity_ViewBinding(ShengkaCreateActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ShengkaCreateActivity_ViewBinding(final ShengkaCreateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup also checks the view type, and the quoted string names the field in the
    // error when an id is missing.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
    target.contentNums = Utils.findRequiredViewAsType(source, R.id.tv_asc_content_numbers, "field 'contentNums'", TextView.class);
    target.llChangeAndEdit = Utils.findRequiredViewAsType(source, R.id.ll_asc_change_and_edit, "field 'llChangeAndEdit'", LinearLayout.class);
    target.rlSumAndDelete = Utils.findRequiredViewAsType(source, R.id.rl_asc_sum_and_delete, "field 'rlSumAndDelete'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_asc_content, "field 'etContent'", EditText.class);
    target.rvContentFlag = Utils.findRequiredViewAsType(source, R.id.rv_asc_content_flag, "field 'rvContentFlag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_common_header_right, "method 'onViewClicked'");
    view7f0a01f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_asc_change_mode, "method 'onViewClicked'");
    view7f0a02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_asc_edit, "method 'onViewClicked'");
    view7f0a02c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has a click handler too, although onViewClicked only shows a short message for it.
    view = Utils.findRequiredView(source, R.id.tv_asc_czgy, "method 'onViewClicked'");
    view7f0a0636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_asc_clear, "method 'onViewClicked'");
    view7f0a0634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mic button leads to toRecordStudio, which starts the recording screen.
    view = Utils.findRequiredView(source, R.id.ib_asc_mic, "method 'onViewClicked'");
    view7f0a01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so a second unbind fails with
    // IllegalStateException.
    ShengkaCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its methods must not touch them once
    // unbound.
    target.tvHead = null;
    target.contentNums = null;
    target.llChangeAndEdit = null;
    target.rlSumAndDelete = null;
    target.etContent = null;
    target.rvContentFlag = null;

    // Listeners are removed before the references are dropped so these views stop calling back
    // into the activity.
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

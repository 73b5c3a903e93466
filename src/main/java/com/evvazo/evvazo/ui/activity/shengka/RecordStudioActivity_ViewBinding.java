/*
 * Connects RecordStudioActivity's annotated fields and click handler to views in its layout. The
 * constructor finds each view by id, casts it to the field's type, and gives the five buttons a
 * debouncing listener that calls onViewClicked. The button views are kept so unbind can detach
 * those listeners later. unbind clears the fields and listeners and may run only once per binding.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class RecordStudioActivity_ViewBinding implements Unbinder {
  private RecordStudioActivity target;

  private View ibHeadRightView;

  private View ibCommonHeaderLeftView;

  private View ibAscrsRecordView;

  private View ibAscrsAgainView;

  private View ibAscrsNextView;

  public RecordStudioActivity_ViewBinding(RecordStudioActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecordStudioActivity_ViewBinding(final RecordStudioActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, and the description string names the field or method
    // in that error.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_right, "field 'ibHeadRight' and method 'onViewClicked'");
    target.ibHeadRight = Utils.castView(view, R.id.ib_common_header_right, "field 'ibHeadRight'", ImageButton.class);
    // Kept so unbind can remove the listener.
    ibHeadRightView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start and then
    // stop a recording.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRecordHint = Utils.findRequiredViewAsType(source, R.id.tv_ascrs_hint, "field 'tvRecordHint'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_ascrs_record_time, "field 'tvRecordTime'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_ascrs, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.ci_ascrs, "field 'indicator'", CircleIndicator.class);
    target.llRecordAgan = Utils.findRequiredViewAsType(source, R.id.ll_ascrs_again, "field 'llRecordAgan'", LinearLayout.class);
    target.llRecordNext = Utils.findRequiredViewAsType(source, R.id.ll_ascrs_next, "field 'llRecordNext'", LinearLayout.class);
    // The back button has no field; only its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibCommonHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ascrs_record, "method 'onViewClicked'");
    ibAscrsRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ascrs_again, "method 'onViewClicked'");
    ibAscrsAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_ascrs_next, "method 'onViewClicked'");
    ibAscrsNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordStudioActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.ibHeadRight = null;
    target.tvRecordHint = null;
    target.tvRecordTime = null;
    target.banner = null;
    target.indicator = null;
    target.llRecordAgan = null;
    target.llRecordNext = null;

    // Removing the listeners drops their references to the activity.
    ibHeadRightView.setOnClickListener(null);
    ibHeadRightView = null;
    ibCommonHeaderLeftView.setOnClickListener(null);
    ibCommonHeaderLeftView = null;
    ibAscrsRecordView.setOnClickListener(null);
    ibAscrsRecordView = null;
    ibAscrsAgainView.setOnClickListener(null);
    ibAscrsAgainView = null;
    ibAscrsNextView.setOnClickListener(null);
    ibAscrsNextView = null;
  }
}

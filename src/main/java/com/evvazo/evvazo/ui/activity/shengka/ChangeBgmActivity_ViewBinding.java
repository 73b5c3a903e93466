/*
 * Binds ChangeBgmActivity's header title and music list into its fields, and routes the header
 * back button's clicks through a debouncing listener to target.onViewClicked. unbind clears those
 * fields and the listener, and it throws if called a second time.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class ChangeBgmActivity_ViewBinding implements Unbinder {
  private ChangeBgmActivity target;

  /**
   * The only click source here, kept so unbind can remove its listener.
   */
  private View ibCommonHeaderLeftView;

  public ChangeBgmActivity_ViewBinding(ChangeBgmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBgmActivity_ViewBinding(final ChangeBgmActivity target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
    // Throws if the layout lacks this id or the view is not a RecyclerView, so the activity's
    // initRv can assume rvMusic is set.
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_asccb_music, "field 'rvMusic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibCommonHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeBgmActivity target = this.target;
    // A cleared target shows the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.rvMusic = null;

    ibCommonHeaderLeftView.setOnClickListener(null);
    ibCommonHeaderLeftView = null;
  }
}

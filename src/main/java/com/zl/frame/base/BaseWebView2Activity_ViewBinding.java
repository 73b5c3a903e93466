/*
 * ButterKnife binder for BaseWebView2Activity. The constructor finds the title, WebView, progress
 * bar and container views by id and writes them into the activity's fields. It also wires the
 * header-left button to onViewClicked through a debouncing listener. unbind nulls those fields and
 * removes the listener, and it may run only once.
 */
package com.zl.frame.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zl.frame.R;

public class BaseWebView2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private BaseWebView2Activity target;

  private View ibCommonHeaderLeftView;

  public BaseWebView2Activity_ViewBinding(BaseWebView2Activity target) {
    // With no explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebView2Activity_ViewBinding(final BaseWebView2Activity target, View source) {
    this.target = target;

    // The quoted text names the field, so a lookup failure can say which binding was missing.
    target.tvCommonHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvCommonHeaderTitle'", TextView.class);
    target.wvWebview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wvWebview'", WebView.class);
    target.pbWebview = Utils.findRequiredViewAsType(source, R.id.pb_webview, "field 'pbWebview'", ProgressBar.class);
    target.mRlWebview = Utils.findRequiredViewAsType(source, R.id.rl_webview, "field 'mRlWebview'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibCommonHeaderLeftView = view;
    // Clicks go through ButterKnife's debouncing listener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebView2Activity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommonHeaderTitle = null;
    target.wvWebview = null;
    target.pbWebview = null;
    target.mRlWebview = null;

    // The listener is removed so the button no longer refers back to the activity.
    ibCommonHeaderLeftView.setOnClickListener(null);
    ibCommonHeaderLeftView = null;
  }
}

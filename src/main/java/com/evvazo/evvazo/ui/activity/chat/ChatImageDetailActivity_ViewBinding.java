/*
 * Binds ChatImageDetailActivity's pager and header fields to their views by id and routes clicks
 * on the cancel button to onViewClicked through a debouncing listener. unbind() reverses all of
 * this and may run only once.
 */
package com.evvazo.evvazo.ui.activity.chat;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.diooto.tools.NoScrollViewPager;

public class ChatImageDetailActivity_ViewBinding implements Unbinder {
  private ChatImageDetailActivity target;

  private View view7f0a01e5;

  @UiThread
  public ChatImageDetailActivity_ViewBinding(ChatImageDetailActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatImageDetailActivity_ViewBinding(final ChatImageDetailActivity target, View source) {
    this.target = target;

    View view;
    target.vpImageDetail = Utils.findRequiredViewAsType(source, R.id.vp_acid, "field 'vpImageDetail'", NoScrollViewPager.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_acid_head, "field 'rlHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_acid_cancel, "method 'onViewClicked'");
    view7f0a01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatImageDetailActivity target = this.target;
    // A second unbind finds target already null and throws, which makes bindings single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImageDetail = null;
    target.rlHead = null;

    // The listener is removed so the button no longer points back to the activity after unbinding.
    view7f0a01e5.setOnClickListener(null);
    view7f0a01e5 = null;
  }
}

/*
 * Binds ChooseLoveLabel2Activity's title, physics view, next button and step hint, and routes the
 * next and header back buttons to onViewClicked. The next button is looked up once and serves both
 * as the btnNext field and as a click target. Both click views are kept in fields so that unbind
 * can remove their listeners. Debouncing listeners are used for the clicks.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.jbox2d.BouncyBallView;

public class ChooseLoveLabel2Activity_ViewBinding implements Unbinder {
  private ChooseLoveLabel2Activity target;

  private View view7f0a00ad;

  private View view7f0a01f1;

  public ChooseLoveLabel2Activity_ViewBinding(ChooseLoveLabel2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseLoveLabel2Activity_ViewBinding(final ChooseLoveLabel2Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvTitle'", TextView.class);
    target.bouncyBallView = Utils.findRequiredViewAsType(source, R.id.bbv_acll_labels, "field 'bouncyBallView'", BouncyBallView.class);
    // One lookup covers both the field and the click binding; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_acll_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_acll_next, "field 'btnNext'", Button.class);
    view7f0a00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStepHint = Utils.findRequiredViewAsType(source, R.id.iv_acs_temp_1, "field 'ivStepHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseLoveLabel2Activity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.bouncyBallView = null;
    target.btnNext = null;
    target.ivStepHint = null;

    view7f0a00ad.setOnClickListener(null);
    view7f0a00ad = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
  }
}

/*
 * Binds the title, edit field and both buttons of OneTitleOneEditTwoButtonDialog and routes both
 * button taps to its onViewClicked. Each button is looked up once and serves as both the bound
 * field and the click target. It is also kept in a field of this binding so unbind can detach its
 * listener. Unbind nulls all four fields and both listeners, and may run only once.
 */
package com.evvazo.evvazo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class OneTitleOneEditTwoButtonDialog_ViewBinding implements Unbinder {
  private OneTitleOneEditTwoButtonDialog target;

  private View view2131296695;

  private View view2131296696;

  public OneTitleOneEditTwoButtonDialog_ViewBinding(final OneTitleOneEditTwoButtonDialog target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dotoetb_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_dotoetb_content, "field 'etContent'", EditText.class);
    View view;
    // The same lookup feeds the btnLeft field and the click hook. castView fails with the quoted
    // description if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_dotoetb_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_dotoetb_left, "field 'btnLeft'", Button.class);
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dotoetb_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_dotoetb_right, "field 'btnRight'", Button.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneTitleOneEditTwoButtonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.btnLeft = null;
    target.btnRight = null;

    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
  }
}

/*
 * Connects InputNickNameActivity's nickname input and next button to its fields, and wires both
 * the next button and the header's back button to onViewClicked. The handler tells them apart by
 * the view passed in. unbind clears the fields, removes both listeners, and may run only once.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

/**
 * Binds the nickname input and the next button; back and next go to onViewClicked. btn_ain_next is
 * both a field and a click target, so it is looked up once and used for both.
 */
public class InputNickNameActivity_ViewBinding implements Unbinder {
  private InputNickNameActivity target;

  private View ibCommonHeaderLeftView;

  /**
   * Keeps the same view object that is assigned to target.btnNext, so unbind can remove its
   * listener after the field is cleared.
   */
  private View btnAinNextView;

  public InputNickNameActivity_ViewBinding(InputNickNameActivity target) {
    // Needs the content view set beforehand, because every lookup is required and throws when
    // missing.
    this(target, target.getWindow().getDecorView());
  }

  public InputNickNameActivity_ViewBinding(final InputNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_input_nickname, "field 'etNickName'", EditText.class);
    // The description names both uses, so an error for a missing btn_ain_next mentions the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.btn_ain_next, "field 'btnNext' and method 'onViewClicked'");
    // castView checks that the found view is a Button before assigning it. A different view type
    // throws here.
    target.btnNext = Utils.castView(view, R.id.btn_ain_next, "field 'btnNext'", Button.class);
    btnAinNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reuses the local variable; the button's view was already stored in btnAinNextView, so
    // nothing is lost.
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
    InputNickNameActivity target = this.target;
    // A second unbind fails here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNickName = null;
    target.btnNext = null;

    ibCommonHeaderLeftView.setOnClickListener(null);
    ibCommonHeaderLeftView = null;
    btnAinNextView.setOnClickListener(null);
    btnAinNextView = null;
  }
}

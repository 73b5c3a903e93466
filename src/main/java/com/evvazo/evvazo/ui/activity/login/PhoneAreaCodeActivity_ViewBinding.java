/*
 * Connects PhoneAreaCodeActivity to its layout. Each annotated view is looked up by id and stored
 * in the activity's fields, and clicks on the clear icon and the header back button are routed to
 * onViewClicked. unbind reverses this by clearing the fields and removing both click listeners,
 * and it may be called only once.
 */
package com.evvazo.evvazo.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.SideBar;

public class PhoneAreaCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private PhoneAreaCodeActivity target;

  /**
   * These view references are kept only so that unbind can detach their click listeners.
   */
  private View ivCleanView;

  private View ibHeaderLeftView;

  public PhoneAreaCodeActivity_ViewBinding(PhoneAreaCodeActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneAreaCodeActivity_ViewBinding(final PhoneAreaCodeActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes Utils throw, and the
    // message names the field.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_aapac_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_aapac_clear, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_aapac_clear, "field 'ivClean'", ImageView.class);
    ivCleanView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another and forwards the
    // rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvPhoneCode = Utils.findRequiredViewAsType(source, R.id.lv_aapac_phone_code, "field 'lvPhoneCode'", ListView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.tv_aapac_dialog, "field 'tvDialog'", TextView.class);
    target.sbIndex = Utils.findRequiredViewAsType(source, R.id.sidebar_aapac_index, "field 'sbIndex'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
    ibHeaderLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAreaCodeActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHead = null;
    target.etSearch = null;
    target.ivClean = null;
    target.lvPhoneCode = null;
    target.tvDialog = null;
    target.sbIndex = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    ibHeaderLeftView.setOnClickListener(null);
    ibHeaderLeftView = null;
  }
}

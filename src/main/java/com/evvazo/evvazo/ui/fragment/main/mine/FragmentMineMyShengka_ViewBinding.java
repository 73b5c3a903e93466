/*
 * ButterKnife binder that looks up the required RecyclerView by id in the source view and assigns
 * it to the fragment's rvShengka. unbind clears that field and the target reference; a second
 * unbind throws IllegalStateException.
 */
package com.evvazo.evvazo.ui.fragment.main.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class FragmentMineMyShengka_ViewBinding implements Unbinder {
  private FragmentMineMyShengka target;

  public FragmentMineMyShengka_ViewBinding(FragmentMineMyShengka target, View source) {
    this.target = target;

    target.rvShengka = Utils.findRequiredViewAsType(source, R.id.rv_fmma_as, "field 'rvShengka'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMineMyShengka target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShengka = null;
  }
}

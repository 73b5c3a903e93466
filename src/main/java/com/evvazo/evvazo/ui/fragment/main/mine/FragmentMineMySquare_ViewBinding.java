/*
 * Binds and unbinds the fragment's rvArticle field. The constructor looks up rv_fmma_as in the
 * given root view as a RecyclerView, and unbind clears it, throwing if it is called a second time.
 */
package com.evvazo.evvazo.ui.fragment.main.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvazo.evvazo.R;

public class FragmentMineMySquare_ViewBinding implements Unbinder {
  private FragmentMineMySquare target;

  public FragmentMineMySquare_ViewBinding(FragmentMineMySquare target, View source) {
    this.target = target;

    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_fmma_as, "field 'rvArticle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragmentMineMySquare target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
  }
}

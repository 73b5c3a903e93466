/*
 * Binds the fragment's two view fields: the constructor looks up each required view by id in the
 * given root view and assigns it to the fragment, and unbind clears those fields and the stored
 * target, throwing IllegalStateException if called a second time.
 */
package com.evvazo.evvazo.ui.fragment.main.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvazo.evvazo.R;

public class FragmentSquareAll_ViewBinding implements Unbinder {
  private FragmentSquareAll target;

  public FragmentSquareAll_ViewBinding(FragmentSquareAll target, View source) {
    this.target = target;

    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_afm_article, "field 'rvArticle'", RecyclerView.class);
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_afm_main, "field 'srlMain'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentSquareAll target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
    target.srlMain = null;
  }
}

/*
 * Binds the three views annotated in FragmentSquareFollow by id from the given root view, and sets
 * them back to null on unbind; a required view missing from the layout makes binding fail.
 */
package com.evvazo.evvazo.ui.fragment.main.square;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CustomRecyclerView;

public class FragmentSquareFollow_ViewBinding implements Unbinder {
  private FragmentSquareFollow target;

  @UiThread
  public FragmentSquareFollow_ViewBinding(FragmentSquareFollow target, View source) {
    this.target = target;

    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_afm_article, "field 'rvArticle'", RecyclerView.class);
    target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rv_afm_follow, "field 'rvFollow'", CustomRecyclerView.class);
    target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_afm_main, "field 'srlMain'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSquareFollow target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvArticle = null;
    target.rvFollow = null;
    target.srlMain = null;
  }
}

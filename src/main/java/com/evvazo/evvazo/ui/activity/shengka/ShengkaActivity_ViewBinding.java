/*
 * Binds ShengkaActivity's three view fields through ButterKnife, and routes clicks on the header
 * photo and back button to onViewClicked through debouncing listeners. unbind clears the fields
 * and detaches both listeners, and a second unbind throws.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;

public class ShengkaActivity_ViewBinding implements Unbinder
{
	private ShengkaActivity target;
	
	/**
	 * Both clickable views are kept so that unbind can remove their listeners.
	 */
	private View view7f0a0106;
	private View view7f0a01fb;
	
	public ShengkaActivity_ViewBinding(ShengkaActivity target)
	{
		// Uses the window's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}
	
	public ShengkaActivity_ViewBinding(final ShengkaActivity target, View source)
	{
		this.target = target;
		
		View view;
		// findRequiredView throws if the id is missing, with this text naming the field and method
		// that need it.
		view = Utils.findRequiredView(source, R.id.civ_aam_head_photo, "field 'civHeadPhoto' and method 'onViewClicked'");
		target.civHeadPhoto = Utils.castView(view, R.id.civ_aam_head_photo, "field 'civHeadPhoto'", CircleImageView.class);
		view7f0a0106 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		target.srlMain = Utils.findRequiredViewAsType(source, R.id.srl_aam_main, "field 'srlMain'", SmartRefreshLayout.class);
		target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_aam_main, "field 'rvArticle'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.ib_fs_back, "method 'onViewClicked'");
		view7f0a01fb = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
	}
	
	@Override
	public void unbind()
	{
		ShengkaActivity target = this.target;
		// A null target means unbind already ran, so a second call fails instead of silently
		// passing.
		if(target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		
		target.civHeadPhoto = null;
		target.srlMain = null;
		target.rvArticle = null;
		
		view7f0a0106.setOnClickListener(null);
		view7f0a0106 = null;
		view7f0a01fb.setOnClickListener(null);
		view7f0a01fb = null;
	}
}

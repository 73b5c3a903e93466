/*
 * Connects PublishActivity to its layout. Each view field is looked up by id and assigned into the
 * activity, and each clickable view gets a debouncing listener that forwards to onViewClicked. The
 * clickable views are kept in fields so unbind can detach their listeners and drop every
 * reference. unbind may be called only once.
 */
package com.evvazo.evvazo.ui.activity.shengka;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.marqueen.SimpleMarqueeView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * target becomes null after unbind, which is how a repeated unbind is detected.
 */
public class PublishActivity_ViewBinding implements Unbinder {
	private PublishActivity target;
	private View headerLeftView;
	private View headerRightView;
	private View czgyView;
	private View quitView;
	private View normalPublishView;
	private View addLabelView;

	public PublishActivity_ViewBinding(PublishActivity target) {
		// Uses the window's decor view as the search root, so ids are looked up across the whole
		// activity layout.
		this(target, target.getWindow().getDecorView());
	}

	public PublishActivity_ViewBinding(final PublishActivity target, View source) {
		this.target = target;

		// A required lookup throws if the id is missing or the view is of another type, and the
		// message names the field.
		target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_common_header_title, "field 'tvHead'", TextView.class);
		target.rivBg = Utils.findRequiredViewAsType(source, R.id.riv_asp_bg, "field 'rivBg'", RoundedImageView.class);
		target.rvBgImage = Utils.findRequiredViewAsType(source, R.id.rv_asp_bg_image, "field 'rvBgImage'", RecyclerView.class);
		target.tflLabels = Utils.findRequiredViewAsType(source, R.id.tfl_asp_label, "field 'tflLabels'", TagFlowLayout.class);
		target.civPhoto = Utils.findRequiredViewAsType(source, R.id.civ_asp_photo, "field 'civPhoto'", CircleImageView.class);
		target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_asp_username, "field 'tvUserName'", TextView.class);
		target.smvSentences = Utils.findRequiredViewAsType(source, R.id.smv_asp_sentences, "field 'smvSentences'", SimpleMarqueeView.class);
		// One local is reused for each clickable view before it is stored in its own field.
		View view;
		view = Utils.findRequiredView(source, R.id.ib_common_header_left, "method 'onViewClicked'");
		headerLeftView = view;
		// The debouncing listener drops a click that comes before the previous click's re-enable
		// has run, so a fast double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_common_header_right, "method 'onViewClicked'");
		headerRightView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_asp_czgy, "method 'onViewClicked'");
		czgyView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_asp_quit, "method 'onViewClicked'");
		quitView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_asp_normal_publish, "method 'onViewClicked'");
		normalPublishView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_asp_add_label, "method 'onViewClicked'");
		addLabelView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// target is read into a local first, so the fields can still be cleared through it after
		// this.target is set to null.
		PublishActivity target = this.target;
		// A second unbind throws instead of passing silently.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvHead = null;
		target.rivBg = null;
		target.rvBgImage = null;
		target.tflLabels = null;
		target.civPhoto = null;
		target.tvUserName = null;
		target.smvSentences = null;

		// Removing each listener cuts the link from the view back to target before the reference
		// is dropped.
		headerLeftView.setOnClickListener(null);
		headerLeftView = null;
		headerRightView.setOnClickListener(null);
		headerRightView = null;
		czgyView.setOnClickListener(null);
		czgyView = null;
		quitView.setOnClickListener(null);
		quitView = null;
		normalPublishView.setOnClickListener(null);
		normalPublishView = null;
		addLabelView.setOnClickListener(null);
		addLabelView = null;
	}
}

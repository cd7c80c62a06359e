/*
 * Attaches NewsFragment's bound view fields to an inflated layout and clears them again. The
 * constructor looks up each view by id and fails with the given field description if a view is
 * missing or of the wrong type. It also gives llToTop a debounced click listener that calls
 * doToTop. unbind sets the same fields to null, detaches that listener and can run only once.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import bradatra.zalneza.android.R;

public class NewsFragment_ViewBinding implements Unbinder {
	private NewsFragment target;

	/**
	 * The raw llToTop view is kept so that unbind can remove its click listener after the field is
	 * cleared.
	 */
	private View llToTopView;

	public NewsFragment_ViewBinding(final NewsFragment target, View source) {
		this.target = target;

		target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
		target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.pullLoadMoreRecyclerView, "field 'recyclerViewNews'", RecyclerView.class);
		target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
		target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
		target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
		View view = Utils.findRequiredView(source, R.id.llToTop, "field 'llToTop' and method 'doToTop'");
		target.llToTop = Utils.castView(view, R.id.llToTop, "field 'llToTop'", LinearLayout.class);
		llToTopView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doToTop();
			}
		});
	}

	@Override
	public void unbind() {
		NewsFragment target = this.target;
		// A second call throws, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainView = null;
		target.recyclerViewNews = null;
		target.shimmerLayout = null;
		target.swipeRefreshLayout = null;
		target.llView = null;
		target.llToTop = null;

		llToTopView.setOnClickListener(null);
		llToTopView = null;
	}
}

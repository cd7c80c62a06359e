/*
 * Connects ViralFragment's annotated fields to views in its inflated layout and routes clicks on
 * llToTop to doToTop. unbind reverses this work: it nulls the fields and removes the click
 * listener.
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

public class ViralFragment_ViewBinding implements Unbinder {
  private ViralFragment target;

  private View view7f0901b7;

  public ViralFragment_ViewBinding(final ViralFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.rlViewList = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'rlViewList'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llToTop, "field 'llToTop' and method 'doToTop'");
    target.llToTop = Utils.castView(view, R.id.llToTop, "field 'llToTop'", LinearLayout.class);
    view7f0901b7 = view;
    // The debouncing listener ignores a second click that arrives too soon after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doToTop();
      }
    });
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    ViralFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlViewList = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.llToTop = null;
    target.shimmerLayout = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
  }
}

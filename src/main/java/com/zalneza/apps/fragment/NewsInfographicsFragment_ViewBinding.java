/*
 * Binds the fragment's annotated view fields to the inflated layout. The constructor finds each
 * required view, casts it to the field's type and stores it in the fragment, and routes clicks on
 * llToTop to doToTop through a debouncing listener. unbind nulls those fields and detaches the
 * click listener; it can run only once.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import bradatra.zalneza.android.R;

public class NewsInfographicsFragment_ViewBinding implements Unbinder {
  private NewsInfographicsFragment target;

  /**
   * Holds the clickable view so unbind can detach its listener.
   */
  private View view7f0901b7;

  @UiThread
  public NewsInfographicsFragment_ViewBinding(final NewsInfographicsFragment target,
      View source) {
    this.target = target;

    View view;
    target.rlViewList = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'rlViewList'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llToTop, "field 'llToTop' and method 'doToTop'");
    target.llToTop = Utils.castView(view, R.id.llToTop, "field 'llToTop'", LinearLayout.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doToTop();
      }
    });
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfographicsFragment target = this.target;
    // A second unbind fails, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlViewList = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.llToTop = null;
    target.shimmerLayout = null;

    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
  }
}

/*
 * Looks up the six views of PopularNewsFragment in the inflated layout, stores them in its fields
 * and routes clicks on llToTop to doToTop. unbind clears the fields and the listener. Each lookup
 * throws if the id is missing or the view has another type, so the layout must contain all six
 * views.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.supercharge.shimmerlayout.ShimmerLayout;

import bradatra.zalneza.android.R;

public class PopularNewsFragment_ViewBinding implements Unbinder {
  private PopularNewsFragment target;

  /**
   * Kept so that unbind can still remove the click listener after the fragment's own llToTop field
   * has been set to null.
   */
  private View llToTopView;

  public PopularNewsFragment_ViewBinding(final PopularNewsFragment target, View source) {
    this.target = target;

    target.coordinator = Utils.findRequiredViewAsType(source, com.izooto.R.id.coordinator, "field 'coordinator'",
        CoordinatorLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
        "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.izooto.R.id.scrollView, "field 'scrollView'",
        NestedScrollView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'",
        LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llToTop, "field 'llToTop' and method 'doToTop'");
    target.llToTop = Utils.castView(view, R.id.llToTop, "field 'llToTop'", LinearLayout.class);
    llToTopView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls doToTop only once.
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
    PopularNewsFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinator = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.llView = null;
    target.llToTop = null;
    target.shimmerLayout = null;

    llToTopView.setOnClickListener(null);
    llToTopView = null;
  }
}

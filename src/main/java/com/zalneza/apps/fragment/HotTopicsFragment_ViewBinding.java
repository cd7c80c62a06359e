/*
 * Connects HotTopicsFragment's annotated view fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id in source and fails if a view is missing or
 * has another type. unbind nulls every field and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalneza.lib.customview.CustomNestedWebView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import bradatra.zalneza.android.R;

public class HotTopicsFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value marks the bindings as cleared.
   */
  private HotTopicsFragment target;

  @UiThread
  public HotTopicsFragment_ViewBinding(HotTopicsFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception raised when the view is missing or
    // of the wrong type.
    target.rlViewList = Utils.findRequiredViewAsType(source, R.id.rlViewList, "field 'rlViewList'", RelativeLayout.class);
    target.llListEmpty = Utils.findRequiredViewAsType(source, R.id.llListEmpty, "field 'llListEmpty'", LinearLayout.class);
    target.llMainList = Utils.findRequiredViewAsType(source, R.id.ll_main_list, "field 'llMainList'", LinearLayout.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tvListEmpty, "field 'tvListEmpty'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.hotTopicRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotTopic, "field 'hotTopicRecyclerView'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CustomNestedWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTopicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target is what makes any later unbind throw.
    this.target = null;

    // Once these are null, the fragment's null checks make late presenter callbacks return early.
    target.rlViewList = null;
    target.llListEmpty = null;
    target.llMainList = null;
    target.tvListEmpty = null;
    target.swipeRefreshLayout = null;
    target.hotTopicRecyclerView = null;
    target.shimmerLayout = null;
    target.webview = null;
  }
}

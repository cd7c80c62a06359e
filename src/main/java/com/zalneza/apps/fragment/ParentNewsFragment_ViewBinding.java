/*
 * Assigns ParentNewsFragment's fragment container and tab layout fields from views found by id in
 * an inflated layout, and nulls both on unbind so the fragment keeps no view references. A missing
 * or mistyped view fails at bind time.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import bradatra.zalneza.android.R;

public class ParentNewsFragment_ViewBinding implements Unbinder {
  private ParentNewsFragment target;

  @UiThread
  public ParentNewsFragment_ViewBinding(ParentNewsFragment target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentNewsFragment target = this.target;
    // Clearing this.target before the fields means any later unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.tabLayout = null;
  }
}

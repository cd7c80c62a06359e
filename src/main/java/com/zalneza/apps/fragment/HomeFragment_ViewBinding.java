/*
 * Binds the two CustomViewPager fields of a HomeFragment to views in its layout by id, throwing if
 * either is absent, and clears them on unbind.
 */
package com.zalneza.apps.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalneza.lib.customview.CustomViewPager;

import bradatra.zalneza.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.fakeViewPager = Utils.findRequiredViewAsType(source, R.id.fakeViewPager, "field 'fakeViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.fakeViewPager = null;
  }
}

/*
 * Looks up seven views by id in an inflated layout and stores each in a field of the given
 * ParentHotTopicsFragment, then nulls those same fields on unbind so the fragment keeps no view
 * references. Each binding is built once per inflated view on the UI thread and may be unbound
 * only once.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import bradatra.zalneza.android.R;

public class ParentHotTopicsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks this binding as
   * spent.
   */
  private ParentHotTopicsFragment target;

  @UiThread
  public ParentHotTopicsFragment_ViewBinding(ParentHotTopicsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the
    // requested class, and the quoted field name appears in that error.
    target.ivCoverTag = Utils.findRequiredViewAsType(source, R.id.ivCoverTag, "field 'ivCoverTag'", ImageView.class);
    target.ivProfileTag = Utils.findRequiredViewAsType(source, R.id.ivProfileTag, "field 'ivProfileTag'", ImageView.class);
    target.tvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'tvTagTitle'", TextView.class);
    target.llViewHeader = Utils.findRequiredViewAsType(source, R.id.llViewHeader, "field 'llViewHeader'", LinearLayout.class);
    target.rlViewList = Utils.findRequiredViewAsType(source, R.id.rlViewList, "field 'rlViewList'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentHotTopicsFragment target = this.target;
    // A second unbind throws rather than silently clearing fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoverTag = null;
    target.ivProfileTag = null;
    target.tvTagTitle = null;
    target.llViewHeader = null;
    target.rlViewList = null;
    target.tabs = null;
    target.viewPager = null;
  }
}

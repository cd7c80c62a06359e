/*
 * Binds an AdapterItemTrendingTopic.ViewHolder. The constructor finds the title, number and
 * clickable layout inside source and stores them in the holder, and unbind nulls them and the held
 * target.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterItemTrendingTopic$ViewHolder_ViewBinding implements Unbinder {
  private AdapterItemTrendingTopic.ViewHolder target;

  public AdapterItemTrendingTopic$ViewHolder_ViewBinding(AdapterItemTrendingTopic.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterItemTrendingTopic.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNo = null;
    target.llView = null;
  }
}

/*
 * Binds Widget120HView's two annotated fields to views looked up by id in the source view.
 * findRequiredViewAsType throws if either view is missing or has the wrong type.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class Widget120HView_ViewBinding implements Unbinder {
  private Widget120HView target;

  public Widget120HView_ViewBinding(Widget120HView target) {
    this(target, target);
  }

  public Widget120HView_ViewBinding(Widget120HView target, View source) {
    this.target = target;

    target.rvWidget = Utils.findRequiredViewAsType(source, R.id.rvWidget, "field 'rvWidget'", RecyclerView.class);
    target.tvWidgetPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.tvindicatorCount, "field 'tvWidgetPhotoIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    Widget120HView target = this.target;
    // Unbinding works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWidget = null;
    target.tvWidgetPhotoIndicator = null;
  }
}

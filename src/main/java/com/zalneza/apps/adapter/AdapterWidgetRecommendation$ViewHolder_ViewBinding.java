/*
 * Connects an AdapterWidgetRecommendation.ViewHolder to its item layout: the constructor finds six
 * views by id in source, the image, two containers and three labels, and stores them in the
 * holder's fields, and unbind sets the same six fields to null. Each lookup is required, so the
 * layout must contain every id with the declared view type or binding fails.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterWidgetRecommendation$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWidgetRecommendation.ViewHolder target;

  @UiThread
  public AdapterWidgetRecommendation$ViewHolder_ViewBinding(
      AdapterWidgetRecommendation.ViewHolder target, View source) {
    this.target = target;

    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.tvChanel = Utils.findRequiredViewAsType(source, R.id.tvChanel, "field 'tvChanel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTimePublish = Utils.findRequiredViewAsType(source, R.id.tvTimePublish, "field 'tvTimePublish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterWidgetRecommendation.ViewHolder target = this.target;
    // unbind works once per binding; target is nulled first, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFoto = null;
    target.mainView = null;
    target.rlView = null;
    target.tvChanel = null;
    target.tvTitle = null;
    target.tvTimePublish = null;
  }
}

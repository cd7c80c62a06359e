/*
 * Links the compact row's six view fields to its inflated layout for ButterKnife and clears them
 * again on unbind. The constructor resolves each id under the row's root view and fails, naming
 * the field, if an id is absent or belongs to another view class.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterWidgetImageSlider120$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWidgetImageSlider120.ViewHolder target;

  public AdapterWidgetImageSlider120$ViewHolder_ViewBinding(AdapterWidgetImageSlider120.ViewHolder target,
      View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.tvChanel = Utils.findRequiredViewAsType(source, R.id.tvChanel, "field 'tvChanel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTimePublish = Utils.findRequiredViewAsType(source, R.id.tvTimePublish, "field 'tvTimePublish'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterWidgetImageSlider120.ViewHolder target = this.target;
    // A second unbind call sees the target already set to null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.tvChanel = null;
    target.tvTitle = null;
    target.tvTimePublish = null;
    target.rlView = null;
    target.imgFoto = null;
  }
}

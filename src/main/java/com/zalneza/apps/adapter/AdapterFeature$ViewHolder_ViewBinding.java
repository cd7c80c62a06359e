/*
 * Fills the three view fields of an AdapterFeature row holder from views found by id under the
 * row's root, and sets them back to null on unbind. A missing id or a view of another type makes
 * the constructor throw.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterFeature$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFeature.ViewHolder target;

  public AdapterFeature$ViewHolder_ViewBinding(AdapterFeature.ViewHolder target, View source) {
    this.target = target;

    target.ivFeatureImage = Utils.findRequiredViewAsType(source, R.id.iv_feature_image, "field 'ivFeatureImage'", ImageView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFeature.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeatureImage = null;
    target.llView = null;
    target.tvServiceName = null;
  }
}

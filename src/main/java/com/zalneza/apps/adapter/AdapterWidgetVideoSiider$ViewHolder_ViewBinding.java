/*
 * Binds the seven views of an AdapterWidgetVideoSiider.ViewHolder to its fields by id and type
 * when created, and releases them in unbind so the holder no longer refers to those views.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterWidgetVideoSiider$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWidgetVideoSiider.ViewHolder target;

  public AdapterWidgetVideoSiider$ViewHolder_ViewBinding(AdapterWidgetVideoSiider.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run against source, the inflated item view; a missing id or wrong type fails here,
    // before the holder's constructor goes on to use rlView.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.tvChanel = Utils.findRequiredViewAsType(source, R.id.tvChanel, "field 'tvChanel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTimePublish = Utils.findRequiredViewAsType(source, R.id.tvTimePublish, "field 'tvTimePublish'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterWidgetVideoSiider.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
    target.mainView = null;
    target.tvChanel = null;
    target.tvTitle = null;
    target.tvTimePublish = null;
    target.rlView = null;
    target.imgFoto = null;
    target.tvDuration = null;
  }
}

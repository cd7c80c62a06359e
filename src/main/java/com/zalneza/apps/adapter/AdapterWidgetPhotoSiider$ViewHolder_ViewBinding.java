/*
 * Connects an AdapterWidgetPhotoSiider.ViewHolder to its item layout: the constructor looks up
 * seven views by id in source, among them the channel, publish time and photo count labels, and
 * writes each into the holder's matching field. unbind reverses this by setting the same seven
 * fields to null. Because each lookup uses Utils.findRequiredViewAsType, a layout missing any of
 * these ids, or holding one of the wrong type, fails at bind time.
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

public class AdapterWidgetPhotoSiider$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWidgetPhotoSiider.ViewHolder target;

  @UiThread
  public AdapterWidgetPhotoSiider$ViewHolder_ViewBinding(AdapterWidgetPhotoSiider.ViewHolder target,
      View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.tvChanel = Utils.findRequiredViewAsType(source, R.id.tvChanel, "field 'tvChanel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTimePublish = Utils.findRequiredViewAsType(source, R.id.tvTimePublish, "field 'tvTimePublish'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
    target.tvCountPhoto = Utils.findRequiredViewAsType(source, R.id.tvCountPhoto, "field 'tvCountPhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterWidgetPhotoSiider.ViewHolder target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.tvChanel = null;
    target.tvTitle = null;
    target.tvTimePublish = null;
    target.rlView = null;
    target.imgFoto = null;
    target.tvCountPhoto = null;
  }
}

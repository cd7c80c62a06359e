/*
 * Connects an AdapterWidgetImageSliderEditorChoice.ViewHolder to its item layout: the constructor
 * finds four views by id in source and stores them in the holder's fields, and unbind sets those
 * fields back to null. Utils.findRequiredViewAsType fails when a view is missing or of another
 * type, so the layout must hold all four ids.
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

public class AdapterWidgetImageSliderEditorChoice$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWidgetImageSliderEditorChoice.ViewHolder target;

  @UiThread
  public AdapterWidgetImageSliderEditorChoice$ViewHolder_ViewBinding(
      AdapterWidgetImageSliderEditorChoice.ViewHolder target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterWidgetImageSliderEditorChoice.ViewHolder target = this.target;
    // A binding can be cleared once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.tvTitle = null;
    target.rlView = null;
    target.imgFoto = null;
  }
}

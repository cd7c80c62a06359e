/*
 * Wires the four views of an AdapterWidgetShortcutSlider.ViewHolder to its fields by id in the
 * constructor, and clears them again in unbind, which may run only once per binding.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterWidgetShortcutSlider$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWidgetShortcutSlider.ViewHolder target;

  public AdapterWidgetShortcutSlider$ViewHolder_ViewBinding(AdapterWidgetShortcutSlider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from source or the
    // view found is not of the given type.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterWidgetShortcutSlider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.tvTitle = null;
    target.imgFoto = null;
    target.rlView = null;
  }
}

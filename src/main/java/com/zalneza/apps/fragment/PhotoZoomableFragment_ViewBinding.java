/*
 * Fills PhotoZoomableFragment's two view fields from the inflated layout and clears them again on
 * unbind. The constructor throws if either id is missing or the view has the wrong type.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import bradatra.zalneza.android.R;

public class PhotoZoomableFragment_ViewBinding implements Unbinder {
  private PhotoZoomableFragment target;

  public PhotoZoomableFragment_ViewBinding(PhotoZoomableFragment target, View source) {
    this.target = target;

    target.pv_image = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'pv_image'", PhotoView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoZoomableFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv_image = null;
    target.tvCaption = null;
  }
}

/*
 * Fills and clears LoadingAndErrorView's widget fields by resource id, in the binding form
 * ButterKnife.bind uses for that view. The constructor looks each id up under the source view and
 * casts it to the field's type; unbind sets the fields back to null and may run only once.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class LoadingAndErrorView_ViewBinding implements Unbinder {
  private LoadingAndErrorView target;

  public LoadingAndErrorView_ViewBinding(LoadingAndErrorView target) {
    // With one argument the target itself is the view searched.
    this(target, target);
  }

  public LoadingAndErrorView_ViewBinding(LoadingAndErrorView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btnReload, "field 'btnReload'", Button.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    target.llViewError = Utils.findRequiredViewAsType(source, R.id.llViewError, "field 'llViewError'", LinearLayout.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.ivError, "field 'ivError'", ImageView.class);
    target.tv_error_text = Utils.findRequiredViewAsType(source, R.id.tv_error_text, "field 'tv_error_text'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingAndErrorView target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.btnReload = null;
    target.llLoading = null;
    target.llViewError = null;
    target.ivError = null;
    target.tv_error_text = null;
  }
}

/*
 * Assigns CustomEditText's two bound fields from views found by id in a source view, and sets them
 * back to null on unbind. The one-argument constructor searches the target view itself.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class CustomEditText_ViewBinding implements Unbinder {
  private CustomEditText target;

  public CustomEditText_ViewBinding(CustomEditText target) {
    this(target, target);
  }

  public CustomEditText_ViewBinding(CustomEditText target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.txtInput = Utils.findRequiredViewAsType(source, R.id.txt_input, "field 'txtInput'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomEditText target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.txtInput = null;
  }
}

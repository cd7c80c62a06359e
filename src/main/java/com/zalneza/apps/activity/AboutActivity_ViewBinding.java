/*
 * Binds the six required views of an about screen onto AboutActivity's fields and clears them
 * again on unbind. The target reference doubles as a bound flag: it is set in the constructor and
 * nulled in unbind, so unbind works only once per binding.
 */
package com.zalneza.apps.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no explicit root, the whole window's decor view is searched, so the layout must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.lblVersion = Utils.findRequiredViewAsType(source, R.id.lblVersion, "field 'lblVersion'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This id comes from com.izooto.R rather than the app's R class, so the view is looked up
    // under that library's identifier.
    target.title = Utils.findRequiredViewAsType(source, com.izooto.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields so that a second call hits the check above
    // and throws.
    this.target = null;

    target.lblVersion = null;
    target.tvAboutUs = null;
    target.tvSlogan = null;
    target.tvCopyright = null;
    target.toolbar = null;
    target.title = null;
  }
}

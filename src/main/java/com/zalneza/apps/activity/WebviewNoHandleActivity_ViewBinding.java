/*
 * Wires five view fields of WebviewNoHandleActivity to views found by id under a source view, and
 * clears them again on unbind. The constructor throws if any id is missing or its view has the
 * wrong type, and unbind succeeds only once per binding.
 */
package com.zalneza.apps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalneza.lib.customview.CustomNestedWebView;

import bradatra.zalneza.android.R;

public class WebviewNoHandleActivity_ViewBinding implements Unbinder {
  private WebviewNoHandleActivity target;

  public WebviewNoHandleActivity_ViewBinding(WebviewNoHandleActivity target) {
    // With only the activity given, lookups search its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebviewNoHandleActivity_ViewBinding(WebviewNoHandleActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", CustomNestedWebView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.progressBarIndicator = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizontal, "field 'progressBarIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebviewNoHandleActivity target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.webView = null;
    target.logo = null;
    target.progressBarIndicator = null;
  }
}

/*
 * Binds the five view fields of an AdapterFeatureActivity row holder and routes clicks on the
 * install/open button to the holder's onInstallOpenClicked, undoing both on unbind. The button's
 * view is kept in its own field so that unbind can detach the listener.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterFeatureActivity$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFeatureActivity.ViewHolder target;

  private View btnInstallOpenView;

  public AdapterFeatureActivity$ViewHolder_ViewBinding(final AdapterFeatureActivity.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The button is looked up once and then cast, because the same view also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_install_open, "field 'btnInstallOpen' and method 'onInstallOpenClicked'");
    target.btnInstallOpen = Utils.castView(view, R.id.btn_install_open, "field 'btnInstallOpen'", Button.class);
    btnInstallOpenView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // re-enable step, so a quick double tap calls onInstallOpenClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onInstallOpenClicked(clicked);
      }
    });
    target.ivFeatureThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_feature_thumbnail, "field 'ivFeatureThumbnail'", ImageView.class);
    target.rl_image_background = Utils.findRequiredViewAsType(source, R.id.rl_image_background, "field 'rl_image_background'", RelativeLayout.class);
    target.tvFeatureName = Utils.findRequiredViewAsType(source, R.id.tv_feature_name, "field 'tvFeatureName'", TextView.class);
    target.tvFeaturePublisher = Utils.findRequiredViewAsType(source, R.id.tv_feature_publisher, "field 'tvFeaturePublisher'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFeatureActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInstallOpen = null;
    target.ivFeatureThumbnail = null;
    target.rl_image_background = null;
    target.tvFeatureName = null;
    target.tvFeaturePublisher = null;

    // Removing the listener stops the button from keeping the holder reachable after the fields
    // are cleared.
    btnInstallOpenView.setOnClickListener(null);
    btnInstallOpenView = null;
  }
}

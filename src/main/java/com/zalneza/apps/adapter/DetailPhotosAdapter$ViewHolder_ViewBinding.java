/*
 * Connects a DetailPhotosAdapter.ViewHolder to its item layout. It fills the thumbnail and
 * description fields and routes thumbnail clicks to onThumbnailClicked. The thumbnail view is
 * remembered so that unbind can detach its listener as well as clear the fields.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class DetailPhotosAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailPhotosAdapter.ViewHolder target;

  private View viewThumbnail;

  public DetailPhotosAdapter$ViewHolder_ViewBinding(final DetailPhotosAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The thumbnail is looked up once and then cast, because the same view both fills the field
    // and receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_photo_thumbnail, "field 'iv_photo_thumbnail' and method 'onThumbnailClicked'");
    target.iv_photo_thumbnail = Utils.castView(view, R.id.iv_photo_thumbnail, "field 'iv_photo_thumbnail'", ImageView.class);
    viewThumbnail = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding one to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onThumbnailClicked(clicked);
      }
    });
    target.tv_photo_description = Utils.findRequiredViewAsType(source, R.id.tv_photo_description, "field 'tv_photo_description'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailPhotosAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_photo_thumbnail = null;
    target.tv_photo_description = null;

    // Removing the listener stops clicks from reaching the holder after its fields are cleared.
    viewThumbnail.setOnClickListener(null);
    viewThumbnail = null;
  }
}

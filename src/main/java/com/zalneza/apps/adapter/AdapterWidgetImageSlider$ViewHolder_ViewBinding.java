/*
 * Connects the slider row's view fields to the inflated layout and later detaches them.
 * ButterKnife.bind finds this class by the holder class's name and calls its constructor with the
 * holder and the row's root view. The constructor looks up each required id under that root,
 * checks its view class and assigns it to the matching holder field. unbind later sets the same
 * fields back to null so the holder no longer references the views.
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

public class AdapterWidgetImageSlider$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWidgetImageSlider.ViewHolder target;

  /**
   * A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming the field
   * in its message. The layout must therefore contain all twelve ids with these view classes.
   */
  public AdapterWidgetImageSlider$ViewHolder_ViewBinding(AdapterWidgetImageSlider.ViewHolder target, View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.ivNewsType = Utils.findRequiredViewAsType(source, R.id.ivNewsType, "field 'ivNewsType'", ImageView.class);
    target.tvCountPhoto = Utils.findRequiredViewAsType(source, R.id.tvCountPhoto, "field 'tvCountPhoto'", TextView.class);
    target.tvChanel = Utils.findRequiredViewAsType(source, R.id.tvChanel, "field 'tvChanel'", TextView.class);
    target.llNoImageSlider = Utils.findRequiredViewAsType(source, R.id.llNoImageSlider, "field 'llNoImageSlider'", LinearLayout.class);
    target.tvNoImageSlider = Utils.findRequiredViewAsType(source, R.id.tvNoImageSlider, "field 'tvNoImageSlider'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTimePublish = Utils.findRequiredViewAsType(source, R.id.tvTimePublish, "field 'tvTimePublish'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    target.imgFoto = Utils.findRequiredViewAsType(source, R.id.imgFoto, "field 'imgFoto'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterWidgetImageSlider.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a second call finds null and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.ivNewsType = null;
    target.tvCountPhoto = null;
    target.tvChanel = null;
    target.llNoImageSlider = null;
    target.tvNoImageSlider = null;
    target.tvTitle = null;
    target.tvTimePublish = null;
    target.rlView = null;
    target.imgFoto = null;
    target.ivShare = null;
    target.ivBookmark = null;
  }
}

/*
 * Fills the view fields of an AdapterWidgetViralImageSlider.ViewHolder from an inflated item
 * layout, and can clear them again. The constructor looks up twelve ids under the source view and
 * assigns each one to the matching holder field. unbind drops those references and works only once
 * per binding.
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

public class AdapterWidgetViralImageSlider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private AdapterWidgetViralImageSlider.ViewHolder target;

  public AdapterWidgetViralImageSlider$ViewHolder_ViewBinding(AdapterWidgetViralImageSlider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given view class. The quoted
    // string names the field in the error raised when it does not.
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
    AdapterWidgetViralImageSlider.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeat unbind fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer references the item views once it is unbound.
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

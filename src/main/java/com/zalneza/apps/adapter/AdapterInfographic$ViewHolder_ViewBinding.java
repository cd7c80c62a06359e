/*
 * Connects an AdapterInfographic.ViewHolder to the views of its inflated row. The constructor
 * looks up each id inside the given source view and stores the typed result in the holder's
 * fields. unbind clears those fields and the stored holder again. Binding must happen before the
 * holder touches its fields, and unbind may run only once.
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

public class AdapterInfographic$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here marks bindings that were already
   * released.
   */
  private AdapterInfographic.ViewHolder target;

  public AdapterInfographic$ViewHolder_ViewBinding(AdapterInfographic.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source. The quoted field name is what the library reports
    // if the id is absent or the view has another type.
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rvView, "field 'rvView'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.llView, "field 'llView'", LinearLayout.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.tvTimePublished = Utils.findRequiredViewAsType(source, R.id.tvTimePublished, "field 'tvTimePublished'", TextView.class);
    target.llWidget = Utils.findRequiredViewAsType(source, R.id.llWidget, "field 'llWidget'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterInfographic.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.llView = null;
    target.newsImage = null;
    target.tvNewsTitle = null;
    target.tvChannelName = null;
    target.tvTimePublished = null;
    target.llWidget = null;
  }
}

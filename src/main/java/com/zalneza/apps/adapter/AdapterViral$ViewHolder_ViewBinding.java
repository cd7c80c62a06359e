/*
 * Binds each row view of the viral feed holder by id and releases those references afterwards. The
 * constructor looks up every view under the inflated row in `source`, casts it to its widget class
 * and stores it in the matching holder field. `unbind` later nulls the same fields. The binding is
 * made once per holder and may be cleared only once.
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

public class AdapterViral$ViewHolder_ViewBinding implements Unbinder {
  private AdapterViral.ViewHolder target;

  /**
   * `findRequiredViewAsType` throws if an id is missing from the layout or the view has another
   * type. The quoted field name is used in that error message.
   */
  public AdapterViral$ViewHolder_ViewBinding(AdapterViral.ViewHolder target, View source) {
    this.target = target;

    target.llTitlePage = Utils.findRequiredViewAsType(source, R.id.llTitlePage, "field 'llTitlePage'", LinearLayout.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rvView, "field 'rvView'", RelativeLayout.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.newsImage, "field 'newsImage'", ImageView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle, "field 'tvNewsTitle'", TextView.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.tvTimePublished = Utils.findRequiredViewAsType(source, R.id.tvTimePublished, "field 'tvTimePublished'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.llBookmark = Utils.findRequiredViewAsType(source, R.id.llBookmark, "field 'llBookmark'", LinearLayout.class);
    target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'ivBookmark'", ImageView.class);
    target.llWidget = Utils.findRequiredViewAsType(source, R.id.llWidget, "field 'llWidget'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so `this.target` can be nulled before the fields are
    // cleared. A second call therefore finds null and throws instead of clearing twice.
    AdapterViral.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitlePage = null;
    target.rvView = null;
    target.newsImage = null;
    target.tvNewsTitle = null;
    target.tvChannelName = null;
    target.tvTimePublished = null;
    target.llShare = null;
    target.llBookmark = null;
    target.ivBookmark = null;
    target.llWidget = null;
  }
}

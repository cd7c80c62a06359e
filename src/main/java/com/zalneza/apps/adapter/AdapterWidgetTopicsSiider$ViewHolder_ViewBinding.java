/*
 * Binds the mainView, rlView and rvWidget fields of an AdapterWidgetTopicsSiider.ViewHolder from
 * its item view and nulls them on unbind.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterWidgetTopicsSiider$ViewHolder_ViewBinding implements Unbinder {
  private AdapterWidgetTopicsSiider.ViewHolder target;

  public AdapterWidgetTopicsSiider$ViewHolder_ViewBinding(AdapterWidgetTopicsSiider.ViewHolder target,
      View source) {
    this.target = target;

    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rlView, "field 'rlView'", RelativeLayout.class);
    // rvWidget is looked up as a RecyclerView; a view of another type under this id throws instead
    // of binding.
    target.rvWidget = Utils.findRequiredViewAsType(source, R.id.rvWidget, "field 'rvWidget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterWidgetTopicsSiider.ViewHolder target = this.target;
    // Unbind works only once; the target reference is dropped first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainView = null;
    target.rlView = null;
    target.rvWidget = null;
  }
}

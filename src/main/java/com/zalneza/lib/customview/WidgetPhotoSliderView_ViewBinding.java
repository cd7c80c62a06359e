/*
 * Assigns WidgetPhotoSliderView's list, title and indicator fields from views found by id, and
 * clears them in unbind. The target reference works as the bound flag: it stays non-null from
 * construction until the first unbind.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class WidgetPhotoSliderView_ViewBinding implements Unbinder {
    private WidgetPhotoSliderView target;

    public WidgetPhotoSliderView_ViewBinding(WidgetPhotoSliderView target) {
        // The target view itself is the root searched for the ids.
        this(target, target);
    }

    public WidgetPhotoSliderView_ViewBinding(WidgetPhotoSliderView target, View source) {
        this.target = target;

        target.rvWidget = Utils.findRequiredViewAsType(source, R.id.rvWidget, "field 'rvWidget'", RecyclerView.class);
        target.tvTitleWidget = Utils.findRequiredViewAsType(source, R.id.tvTitleWidget, "field 'tvTitleWidget'", TextView.class);
        // The indicator field is filled from the tvindicatorCount id.
        target.tvWidgetPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.tvindicatorCount, "field 'tvWidgetPhotoIndicator'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetPhotoSliderView target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWidget = null;
        target.tvTitleWidget = null;
        target.tvWidgetPhotoIndicator = null;
    }
}

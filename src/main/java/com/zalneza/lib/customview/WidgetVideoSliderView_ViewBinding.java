/*
 * Fills and clears the three view fields of a WidgetVideoSliderView. The constructor looks each
 * view up by id and casts it to the field's type. The binder then holds the target until unbind,
 * which nulls every field and lets a second unbind fail.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

/**
 * Binder that fills the three view fields of WidgetVideoSliderView; a missing or mistyped id
 * throws at bind time.
 */
public class WidgetVideoSliderView_ViewBinding implements Unbinder {
    private WidgetVideoSliderView target;

    public WidgetVideoSliderView_ViewBinding(WidgetVideoSliderView target) {
        // Passing the target as the source means the lookups search the custom view's own
        // children.
        this(target, target);
    }

    public WidgetVideoSliderView_ViewBinding(WidgetVideoSliderView target, View source) {
        this.target = target;

        target.rvWidget = Utils.findRequiredViewAsType(source, R.id.rvWidget, "field 'rvWidget'", RecyclerView.class);
        target.tvTitleWidget = Utils.findRequiredViewAsType(source, R.id.tvTitleWidget, "field 'tvTitleWidget'", TextView.class);
        // The id and the field name differ here, and the description string names the field, so a
        // lookup error reports tvWidgetIndicator.
        target.tvWidgetIndicator = Utils.findRequiredViewAsType(source, R.id.tvindicatorCount, "field 'tvWidgetIndicator'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetVideoSliderView target = this.target;
        // The first unbind sets target to null, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWidget = null;
        target.tvTitleWidget = null;
        target.tvWidgetIndicator = null;
    }
}

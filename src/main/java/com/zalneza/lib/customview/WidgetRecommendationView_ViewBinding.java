/*
 * Binds WidgetRecommendationView's three child views from the inflated layout and unbinds them.
 * Each lookup requires a view of the stated type under source; unbind drops its target reference
 * before nulling the fields, so a repeated call fails at once.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class WidgetRecommendationView_ViewBinding implements Unbinder {
    private WidgetRecommendationView target;

    public WidgetRecommendationView_ViewBinding(WidgetRecommendationView target) {
        // The view is its own search root.
        this(target, target);
    }

    public WidgetRecommendationView_ViewBinding(WidgetRecommendationView target, View source) {
        this.target = target;

        // The string names the field in the error reported when the view is missing.
        target.rvWidget = Utils.findRequiredViewAsType(source, R.id.rvWidget, "field 'rvWidget'", RecyclerView.class);
        target.tvTitleWidget = Utils.findRequiredViewAsType(source, R.id.tvTitleWidget, "field 'tvTitleWidget'", TextView.class);
        target.tvWidgetPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.tvindicatorCount, "field 'tvWidgetPhotoIndicator'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetRecommendationView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches any second call.
        this.target = null;

        target.rvWidget = null;
        target.tvTitleWidget = null;
        target.tvWidgetPhotoIndicator = null;
    }
}

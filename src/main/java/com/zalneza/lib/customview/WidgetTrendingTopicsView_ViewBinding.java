/*
 * Fills WidgetTrendingTopicsView's list and title fields from views found by id and clears them on
 * unbind. Only two fields are bound, matching the view's two annotated fields.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class WidgetTrendingTopicsView_ViewBinding implements Unbinder {
    private WidgetTrendingTopicsView target;

    public WidgetTrendingTopicsView_ViewBinding(WidgetTrendingTopicsView target) {
        // The target view is searched for its own children.
        this(target, target);
    }

    public WidgetTrendingTopicsView_ViewBinding(WidgetTrendingTopicsView target, View source) {
        this.target = target;

        target.rvWidget = Utils.findRequiredViewAsType(source, R.id.rvWidget, "field 'rvWidget'", RecyclerView.class);
        // The lookup requires a TextView under this id.
        target.tvTitleWidget = Utils.findRequiredViewAsType(source, R.id.tvTitleWidget, "field 'tvTitleWidget'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetTrendingTopicsView target = this.target;
        // target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWidget = null;
        target.tvTitleWidget = null;
    }
}

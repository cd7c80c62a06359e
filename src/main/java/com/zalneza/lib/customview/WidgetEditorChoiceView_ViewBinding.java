/*
 * Connects a WidgetEditorChoiceView to its three child views by id and later releases them. The
 * constructor finds the list, title and indicator under source and assigns them to the view's
 * package-private fields; unbind nulls them again and may run only once.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class WidgetEditorChoiceView_ViewBinding implements Unbinder {
    private WidgetEditorChoiceView target;

    public WidgetEditorChoiceView_ViewBinding(WidgetEditorChoiceView target) {
        // With no separate root given, the view itself is searched.
        this(target, target);
    }

    public WidgetEditorChoiceView_ViewBinding(WidgetEditorChoiceView target, View source) {
        this.target = target;

        target.rvWidget = Utils.findRequiredViewAsType(source, R.id.rvWidget, "field 'rvWidget'", RecyclerView.class);
        target.tvTitleWidget = Utils.findRequiredViewAsType(source, R.id.tvTitleWidget, "field 'tvTitleWidget'", TextView.class);
        target.tvWidgetPhotoIndicator = Utils.findRequiredViewAsType(source, R.id.tvindicatorCount, "field 'tvWidgetPhotoIndicator'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetEditorChoiceView target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWidget = null;
        target.tvTitleWidget = null;
        target.tvWidgetPhotoIndicator = null;
    }
}

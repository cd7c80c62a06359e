/*
 * Moves a floating action button down in step with an app bar's vertical position inside a
 * CoordinatorLayout.
 */
package com.zalneza.lib.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalneza.lib.controller.Util;

public class ScrollingFABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    private final int toolbarHeight;

    public ScrollingFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.toolbarHeight = Util.getToolbarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        if (dependency instanceof AppBarLayout) {

            int bottomMarginForDefault = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;

            // With a 56px toolbar and the bar at y = -28, this ratio is -0.5.
            float translationY = dependency.getY() / toolbarHeight;
            // A 56px button with a 16px margin then moves 36px down; at y = -56 it moves the full
            // 72px, out of view.
            translationY = -(child.getHeight() + bottomMarginForDefault) * translationY;

            child.setTranslationY(translationY);
        }
        // Returning true reports that the child's position changed.
        return true;
    }
}

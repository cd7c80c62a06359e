/*
 * Measures like a CollapsingToolbarLayout, then measures again when the parent imposes no height
 * limit and a top system-window inset is known, using the first measured height minus that inset.
 * The inset is read reflectively from the superclass's private field. If there is no inset, or if
 * any reflection step throws, the first measurement is kept.
 */
package com.zalneza.lib.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;

public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout{
    public CustomCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            final Class<?> superclass = this.getClass().getSuperclass();
            if (superclass != null) {
                // Read the parent's private insets to shrink an unspecified height by the top inset
                final Field lastInsetsField = superclass.getDeclaredField("lastInsets");
                lastInsetsField.setAccessible(true);

                final WindowInsetsCompat lastInsets = (WindowInsetsCompat) lastInsetsField.get(this);
                final int mode = MeasureSpec.getMode(heightMeasureSpec);
                // Null insets count as zero, so nothing is remeasured before any insets have been
                // dispatched.
                final int measureInsetTopHeight = (lastInsets != null) ? lastInsets.getSystemWindowInsetTop() : 0;

                if (View.MeasureSpec.UNSPECIFIED == mode && measureInsetTopHeight > 0) {
                    // The second pass uses an exact spec, so the result is fixed. For example, a
                    // first result of 300 px with a 24 px top inset becomes exactly 276 px.
                    super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getMeasuredHeight() - measureInsetTopHeight, View.MeasureSpec.EXACTLY));
                }
            }
        } catch (Exception ignored) {
        }
    }
}

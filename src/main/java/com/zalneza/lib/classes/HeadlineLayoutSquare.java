/*
 * RelativeLayout that takes the width its parent offers and sets a height two-thirds of it, fixing
 * both sizes exactly.
 */
package com.zalneza.lib.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HeadlineLayoutSquare extends RelativeLayout {

    public HeadlineLayoutSquare(Context context) {
        super(context);
    }

    public HeadlineLayoutSquare(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeadlineLayoutSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the width at a 3:2 ratio
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 1080 gives 720. A width of 1000 gives 666.67, which rounds to 667.
        int height = Math.round((float)width / (float) 1.5);
        // Both specs are EXACTLY, so children measure against this fixed box regardless of the
        // parent's mode.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

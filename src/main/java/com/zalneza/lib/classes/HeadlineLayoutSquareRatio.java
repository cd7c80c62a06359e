/*
 * RelativeLayout that measures to the width its parent offers and a height matching it, fixing
 * both sizes exactly so it stays square.
 */
package com.zalneza.lib.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HeadlineLayoutSquareRatio extends RelativeLayout {

    public HeadlineLayoutSquareRatio(Context context) {
        super(context);
    }

    public HeadlineLayoutSquareRatio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeadlineLayoutSquareRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the width at a 1:1 ratio
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Dividing by 1 and rounding returns the width unchanged, so 720 stays 720. Changing the
        // divisor changes the ratio; 1.5, for example, gives 3:2.
        int height = Math.round((float)width / (float) 1);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

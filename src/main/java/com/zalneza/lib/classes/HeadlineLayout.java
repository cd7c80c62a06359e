/*
 * RelativeLayout that measures itself at exactly the width its parent offers and gives itself an
 * equal height, so it is always square.
 */
package com.zalneza.lib.classes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HeadlineLayout extends RelativeLayout {

    public HeadlineLayout(Context context) {
        super(context);
    }

    public HeadlineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeadlineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height always equals the measured width
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 5 / 5 is integer division and yields 1, so the height is the width times one.
        int height = width * (5 / 5);
        // Both specs are EXACTLY, so children see fixed bounds whatever mode the parent passed.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

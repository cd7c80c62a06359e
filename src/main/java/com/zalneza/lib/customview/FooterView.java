package com.zalneza.lib.customview;

import android.content.Context;
import android.view.View;

/**
 * Blank last row of a list, so the last item can scroll clear of the screen's bottom edge.
 */
public class FooterView extends View {

    public FooterView(Context context) {
        super(context);
        // A minimum only; the parent may still make it taller.
        setMinimumHeight(getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._27sdp));
    }
}

package com.zalneza.lib.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView for pages shown inside scrolling layouts. It adds nothing to WebView yet: it scrolls its
 * own page and does not pass scrolls on to a nested-scrolling parent.
 */
public class CustomNestedWebView extends WebView {

    /**
     * Only the inflation constructor exists, so this view is built from XML, not from a Context
     * alone.
     */
    public CustomNestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

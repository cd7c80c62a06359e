// Stand-in for Google Analytics (play-services-analytics-impl is not served here; an analytics
// service), written for this project. Hits are logged, not sent.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Makes trackers; one per configuration resource.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics(context.getApplicationContext());
        return instance;
    }

    public Tracker newTracker(int configResId) {
        // Unlike the library, no tracker settings are read from the resource; only its entry name
        // is kept.
        return new Tracker(context.getResources().getResourceEntryName(configResId));
    }
}

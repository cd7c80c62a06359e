// Stand-in for Google Analytics (play-services-analytics-impl is not served here; an analytics
// service), written for this project. Hits are logged, not sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Sends hits with the current screen name added; here each hit goes to the log.
 */
public class Tracker {
    private final String name;
    private String screenName;

    Tracker(String name) {
        this.name = name;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("GoogleAnalytics", name + " screen=" + screenName + " " + hit);
    }
}

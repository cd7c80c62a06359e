/*
 * Static entry point for sending Google Analytics hits through two lazily built trackers. One
 * comes from the global_tracker XML config and carries screens and labelled events; the other
 * comes from ads_tracker and carries ad events. Each getter builds its tracker on first use and
 * returns the cached instance afterwards. Every send method goes through these getters rather than
 * reading the fields.
 */
package com.zalneza.lib.analytics;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalneza.aplication.ZalnezaApplication;

import bradatra.zalneza.android.R;

public class AnalyticsController {
    private static Tracker mDefaultTracker;
    private static Tracker mAdsTracker;

    /**
     * The first call needs ZalnezaApplication.getContext() to be available already.
     */
    public static Tracker getDefaultTracker() {

        if (mDefaultTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(ZalnezaApplication.getContext());

            // The tracker is cached in the static field, so later calls reuse this same tracker
            // instead of creating another.
            mDefaultTracker = analytics.newTracker(R.xml.global_tracker);

        }

        return mDefaultTracker;

    }

    public static Tracker getAdsTracker() {

        if (mAdsTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(ZalnezaApplication.getContext());

            mAdsTracker = analytics.newTracker(R.xml.ads_tracker);

        }

        return mAdsTracker;

    }

    public static void sendScreen(String screenName) {
        // The screen name is set on the shared default tracker before the hit is built, and it
        // stays on that tracker for later hits too.
        getDefaultTracker().setScreenName(screenName);
        getDefaultTracker().send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Sends an event with a category and an action but no label.
     */
    public static void sendAdsEvent(String category, String action) {
        // Ad events go to the separate ads tracker, so they never mix with the default tracker's
        // hits.
        getAdsTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    public static void sendEventLabel(String category, String action, String label) {

        getDefaultTracker().send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());

    }

    /**
     * Shortcut that fills in the default category and action, sending "Android" and "Click" with
     * the given label.
     */
    public static void sendEventLabel(String label) {

        sendEventLabel(AnalyticsKey.Category.DEFAULT_CATEGORY, AnalyticsKey.Action.DEFAULT_ACTION, label);

    }
}

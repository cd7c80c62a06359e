package com.zalneza.aplication;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;
import com.onesignal.OneSignal;
import com.squareup.otto.Bus;
import com.zalneza.lib.ads.AdsController;
import com.zalneza.lib.controller.NetworkController;
import com.zalneza.lib.controller.RealmMigration;
import com.zalneza.lib.network.ConnectivityReceiver;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;
import com.zalneza.network.onesignal.AppNotificationOpenedHandler;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application: sets up the libraries the screens rely on and gives them the app context, the
 * shared bus, the app's preferences, the screen size and remote config.
 */
public class ZalnezaApplication extends Application implements OneSignal.IdsAvailableHandler {
    private static final String PREFERENCES_NAME = "ZalnezaNews";
    private static final String COMSCORE_PUBLISHER_ID = "0000000";
    /**
     * Schema 2 is the first one with all the tables RealmMigration creates.
     */
    private static final long REALM_SCHEMA_VERSION = 2;

    private static ZalnezaApplication instance;
    private static Bus bus;

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because getContext and getInstance read it. Calling them before onCreate runs
        // throws on the null instance.
        instance = this;

        // Screens keep no extra state through Bridge, so its handler has nothing to save.
        Bridge.initialize(this, new SavedStateHandler() {
            @Override
            public void saveInstanceState(Object target, Bundle state) {
            }

            @Override
            public void restoreInstanceState(Object target, Bundle state) {
            }
        });

        // Realm must be initialised before a configuration is built or set.
        Realm.init(this);
        // A file on disk with an older schema version goes through RealmMigration when it is
        // opened.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new RealmMigration())
                .build());

        // Firebase is set up before Crashlytics and Analytics ask for their instances.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        FacebookSdk.sdkInitialize(this);

        Analytics.getConfiguration().addClient(new PublisherConfiguration.Builder()
                .publisherId(COMSCORE_PUBLISHER_ID)
                .build());
        Analytics.start(this);

        NetworkController.init();

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new AppNotificationOpenedHandler(this))
                .init();
        // The ids arrive later through idsAvailable on this object.
        OneSignal.idsAvailable(this);

        // Receivers declared in the manifest no longer get this broadcast (Android 7+).
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        AdsController.startService(true);
    }

    /**
     * OneSignal's registration id is the push token HomeFragment registers.
     */
    @Override
    public void idsAvailable(String userId, String registrationId) {
        SessionController.setStringToPreference(SharedPreferencesKey.FCM_ID, registrationId);
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static ZalnezaApplication getInstance() {
        return instance;
    }

    /**
     * One bus for the whole app, whichever context asks for it.
     */
    public static synchronized Bus getBus(Context context) {
        if (bus == null) {
            bus = new Bus();
        }
        return bus;
    }

    public SharedPreferences getSharedPreferences() {
        // Renaming PREFERENCES_NAME would start from an empty file, and every value saved under
        // the old name would be lost.
        return getSharedPreferences(PREFERENCES_NAME, MODE_PRIVATE);
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public void logFirebase(String event) {
        // A null bundle logs the event with no parameters.
        firebaseAnalytics.logEvent(event, null);
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}

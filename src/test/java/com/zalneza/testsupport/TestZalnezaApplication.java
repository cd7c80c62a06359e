package com.zalneza.testsupport;

import com.onesignal.OneSignal;
import com.squareup.picasso.PicassoProvider;
import com.zalneza.aplication.ZalnezaApplication;

import org.robolectric.Robolectric;

/**
 * The app's own Application, started as a device would start it, plus what Robolectric's host
 * lacks: the Dalvik VM name (Retrofit then delivers on the main looper, as on a device),
 * the manifest content provider that gives Picasso its context, and OneSignal held back until
 * consent so that no run contacts its servers.
 */
public class TestZalnezaApplication extends ZalnezaApplication {
    static {
        // Set in a static block so the value is in place before the app or any test touches
        // Retrofit.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Override
    public void onCreate() {
        // Must come before super.onCreate, where the app sets up OneSignal.
        OneSignal.setRequiresUserPrivacyConsent(true);
        super.onCreate();
        // Runs after super.onCreate, so the provider is set up once the app has started.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }
}

// Stand-in for Firebase Remote Config (not served here; a Firebase service), written for this
// project. It reaches no server and holds no values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Remote values by key. A fetch completes at once with nothing new, so every key reads as "" or
 * false, as Firebase's static defaults do.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    /**
     * Unlike Firebase, this works without an initialized default FirebaseApp.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        return "";
    }

    public boolean getBoolean(String key) {
        return false;
    }
}

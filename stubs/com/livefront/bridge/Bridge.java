// Stand-in for the Livefront Bridge library (not served here), written for this project.
package com.livefront.bridge;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Keeps each target's saved state in memory and puts only a key into the system bundle, so large
 * state never crosses the binder. initialize must be called once before any other call.
 */
public class Bridge {
    private static final String KEY_UUID = "com.livefront.bridge.uuid";

    private static SavedStateHandler handler;
    /**
     * State is held in memory only, unlike Bridge, which also writes it to disk, so nothing here
     * survives process death.
     */
    private static final Map<String, Bundle> states = new HashMap<>();
    private static final Map<Object, String> keys = new WeakHashMap<>();

    public static synchronized void initialize(Context context, SavedStateHandler savedStateHandler) {
        handler = savedStateHandler;
    }

    public static synchronized void saveInstanceState(Object target, Bundle outState) {
        checkInitialization();
        String key = keys.get(target);
        if (key == null) {
            key = UUID.randomUUID().toString();
            keys.put(target, key);
        }
        Bundle state = new Bundle();
        handler.saveInstanceState(target, state);
        states.put(key, state);
        outState.putString(KEY_UUID, key);
    }

    public static synchronized void restoreInstanceState(Object target, Bundle savedInstanceState) {
        checkInitialization();
        if (savedInstanceState == null) return;
        String key = savedInstanceState.getString(KEY_UUID);
        Bundle state = key == null ? null : states.get(key);
        if (state == null) return;
        keys.put(target, key);
        handler.restoreInstanceState(target, state);
    }

    public static synchronized void clear(Object target) {
        checkInitialization();
        String key = keys.remove(target);
        if (key != null) states.remove(key);
    }

    private static void checkInitialization() {
        if (handler == null) {
            throw new IllegalStateException("You must first call initialize before calling any other methods");
        }
    }
}

/*
 * Returns a device identifier: the platform ANDROID_ID when it passes Util.isNotNull, otherwise a
 * random UUID. That UUID is generated once and stored in preferences under UNIQUE_ID, so later
 * calls return the same value.
 */
package com.zalneza.lib.controller;

import android.provider.Settings;
import android.util.Log;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;

import java.util.UUID;

public class PhoneController {

    /**
     * Synchronized so two callers cannot both find no stored UUID and each store a different one.
     */
    public static synchronized String getDeviceID() {
        String devId;
        try {
            devId = Settings.Secure.getString(ZalnezaApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!Util.isNotNull(devId)) {
                devId = getUniqueId();
            }
            Log.d(PhoneController.class.getSimpleName(), devId + "");
        } catch (Exception e) {
            // Any exception from the context or settings lookup also falls back to the stored
            // UUID.
            devId = getUniqueId();
        }
        return devId;
    }

    private static String getUniqueId() {
        String devId;
        // Reads first, so a new UUID is created and saved only when none is stored yet.
        devId = SessionController.getStringFromPreference(SharedPreferencesKey.UNIQUE_ID);
        if (!Util.isNotNull(devId)) {
            devId = UUID.randomUUID().toString();
            SessionController.setStringToPreference(SharedPreferencesKey.UNIQUE_ID, devId);
            Log.d(PhoneController.class.getSimpleName(), devId + "");
        }
        return devId;
    }
}

/*
 * Persists the logged-in user's profile and typed app settings in Android SharedPreferences. The
 * session methods (login, logout and the profile getters) use the file named by
 * SessionConfig.SessionName. The key-based helpers use the preferences object supplied by
 * ZalnezaApplication.getInstance(), keyed by the SharedPreferencesKey constant's name. Until login
 * has run, the profile getters return empty strings, and isLogged depends on the ID that login
 * stores. Every write ends with apply, which commits asynchronously.
 */
package com.zalneza.lib.session;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.model.pojo.Login;
import com.zalneza.lib.controller.AppController;
import com.zalneza.lib.controller.Util;

import java.util.Date;

public class SessionController {
    /**
     * Reassigned at the start of every key-based helper, so it holds only the last store fetched
     * and is never read before being set.
     */
    private static SharedPreferences preferences;

    /**
     * Copies the first entry of the response's user profile list into the session file, so that
     * list must hold at least one element or get(0) throws. A Facebook image URL that
     * Util.isNotNull accepts takes priority over the profile URL from the response.
     */
    public static void login(Login login, String fbImageUrl) {
        SharedPreferences.Editor editor = ZalnezaApplication.getContext().getSharedPreferences(SessionConfig.SessionName,
                ZalnezaApplication.getContext().MODE_PRIVATE).edit();
        editor.putString(SessionConfig.ZalnezaIDSess, login.getUserProfile().get(0).getZalnezaId());
        editor.putString(SessionConfig.ZalnezaEmailSess, login.getUserProfile().get(0).getEmail());
        editor.putString(SessionConfig.ZalnezaNameSess, login.getUserProfile().get(0).getFirstName());
        editor.putString(SessionConfig.ZalnezaLastNameSess, login.getUserProfile().get(0).getLastName());
        if (Util.isNotNull(fbImageUrl)) {
            editor.putString(SessionConfig.ZalnezaImageUrl, fbImageUrl);
        } else {
            editor.putString(SessionConfig.ZalnezaImageUrl, login.getUserProfile().get(0).getUrlProfile());
        }
        editor.putString(SessionConfig.ZalnezaIdAccess, login.getIDACCESS());
        // apply updates the in-memory preferences at once, so the getters see the new values
        // immediately, while the disk write finishes in the background.
        editor.apply();
    }

    /**
     * Removing every session key makes getZalnezaID fall back to an empty string, which is what
     * isLogged checks.
     */
    public static void logout() {
        ZalnezaApplication.getContext().getSharedPreferences(SessionConfig.SessionName,
                ZalnezaApplication.getContext().MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Each profile getter returns an empty string when its key was never stored or after logout.
     */
    public static String getZalnezaID() {
        return ZalnezaApplication.getContext().getSharedPreferences(SessionConfig.SessionName,
                ZalnezaApplication.getContext().MODE_PRIVATE).getString(SessionConfig.ZalnezaIDSess, "");
    }

    public static String getName() {
        return ZalnezaApplication.getContext().getSharedPreferences(SessionConfig.SessionName,
                ZalnezaApplication.getContext().MODE_PRIVATE).getString(SessionConfig.ZalnezaNameSess, "");
    }

    public static String getLastName() {
        return ZalnezaApplication.getContext().getSharedPreferences(SessionConfig.SessionName,
                ZalnezaApplication.getContext().MODE_PRIVATE).getString(SessionConfig.ZalnezaLastNameSess, "");
    }

    public static String getImageProfile() {
        return ZalnezaApplication.getContext().getSharedPreferences(SessionConfig.SessionName,
                ZalnezaApplication.getContext().MODE_PRIVATE).getString(SessionConfig.ZalnezaImageUrl, "");
    }

    public static String getZalnezaEmail() {
        return ZalnezaApplication.getContext().getSharedPreferences(SessionConfig.SessionName,
                ZalnezaApplication.getContext().MODE_PRIVATE).getString(SessionConfig.ZalnezaEmailSess, "");
    }

    public static String getZalnezaIdAccess() {
        return ZalnezaApplication.getContext().getSharedPreferences(SessionConfig.SessionName,
                ZalnezaApplication.getContext().MODE_PRIVATE).getString(SessionConfig.ZalnezaIdAccess, "");
    }

    /**
     * Logged-in state comes only from the stored ID, checked with AppController.isNotNull.
     */
    public static boolean isLogged() {
        return AppController.isNotNull(getZalnezaID());
    }

    /**
     * Stores under key.toString(), which for this enum is the constant name, for example
     * THEME_COLOR, so renaming a constant leaves its saved value unreachable.
     */
    public static void setStringToPreference(SharedPreferencesKey key, String value) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key.toString(), value);
        editor.apply();
    }

    public static String getStringFromPreference(SharedPreferencesKey key) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        return preferences.getString(key.toString(), "");
    }

    /**
     * Serialises the object to JSON with a new Gson and stores it as a string, to be read back
     * with getGsonObjectToPreference and the same class.
     */
    public static void setGsonObjectToPreference(SharedPreferencesKey key, Object object) {
        String json = new Gson().toJson(object);
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key.toString(), json);
        editor.apply();
    }

    /**
     * When nothing is stored, the JSON is an empty string, for which Gson's fromJson returns null,
     * so callers must handle a null result.
     */
    public static <T> T getGsonObjectToPreference(SharedPreferencesKey key, Class<T> clazz) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        String json = preferences.getString(key.toString(), "");
        return new Gson().fromJson(json, clazz);
    }

    public static void setBooleanToPreference(SharedPreferencesKey key, boolean value) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key.toString(), value);
        editor.apply();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBooleanFromPreference(SharedPreferencesKey key) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        return preferences.getBoolean(key.toString(), false);
    }

    public static void setIntToPreference(SharedPreferencesKey key, int value) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key.toString(), value);
        editor.apply();
    }

    /**
     * A missing key reads as -1, which cannot be told apart from a stored -1;
     * getLongFromPreference uses the same default.
     */
    public static int getIntFromPreference(SharedPreferencesKey key) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        return preferences.getInt(key.toString(), -1);
    }

    public static void setLongToPreference(SharedPreferencesKey key, long value) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key.toString(), value);
        editor.apply();
    }

    public static long getLongFromPreference(SharedPreferencesKey key) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        return preferences.getLong(key.toString(), -1);
    }

    /**
     * Saves the date as epoch milliseconds; a null date throws on getTime.
     */
    public static void setDateToPreference(SharedPreferencesKey key, Date date) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key.toString(), date.getTime());
        editor.apply();
    }

    /**
     * A missing key gives new Date(0), the start of the epoch, rather than null.
     */
    public static Date getDateFromPreference(SharedPreferencesKey key) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        return new Date(preferences.getLong(key.toString(), 0));
    }

    public static void clearPreference(SharedPreferencesKey key) {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key.toString());
        editor.apply();
    }

    /**
     * Removes every key in the helper store, including the values of all SharedPreferencesKey
     * constants.
     */
    public static void clearAllPreferences() {
        preferences = ZalnezaApplication.getInstance().getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }
}

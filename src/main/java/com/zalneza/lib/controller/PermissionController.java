/*
 * Handles two runtime checks for an activity. checkPermission requests external storage read and
 * write access on Android 6.0 and later, and calls the callback only when no request was needed.
 * The grant result reaches the activity under ALL_PERMISSIONS_REQUEST_CODE.
 * checkAutoStartPermission offers to open a vendor's auto-start settings screen, stores the
 * outcome in shared preferences so it is not offered again, and uses a system property to avoid
 * stacking the prompt within the process.
 */
package com.zalneza.lib.controller;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;

import java.util.List;

import bradatra.zalneza.android.R;

public class PermissionController {

    /**
     * Request code the activity must match in onRequestPermissionsResult.
     */
    public static final int ALL_PERMISSIONS_REQUEST_CODE = 901;

    /**
     * Below Android M, permissions are granted at install, so the callback runs at once. On M and
     * later it runs only when both permissions are already granted. Otherwise a request is shown
     * and the method returns without calling it.
     */
    public static void checkPermission(Activity activity, PermissionLowerThanMarshmallowCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permissionWriteStorage = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            String permissionReadStorage = Manifest.permission.READ_EXTERNAL_STORAGE;

            int writePermission = ContextCompat.checkSelfPermission(activity, permissionWriteStorage);
            int readPermission = ContextCompat.checkSelfPermission(activity, permissionReadStorage);
            // If either permission is missing, both are requested together.
            if (writePermission != PackageManager.PERMISSION_GRANTED ||
                    readPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[] {
                        permissionWriteStorage,
                        permissionReadStorage }, ALL_PERMISSIONS_REQUEST_CODE);
                return;
            }
        }

        callback.onPermissionCallback();
    }

    public static void checkAutoStartPermission(Activity activity) {
        // Does nothing once Util.isNotNull accepts the AUTO_START_POPUP preference or the
        // auto_start_popup property. Each stored outcome below (granted, denied, none, failed)
        // therefore stops later prompts.
        if (!Util.isNotNull(SessionController.getStringFromPreference(SharedPreferencesKey.AUTO_START_POPUP)) && !Util.isNotNull(System.getProperty("auto_start_popup"))) {
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            String manufacturer = Build.MANUFACTURER;
            try {
                // Build.MANUFACTURER is compared, ignoring case, with five vendor names, each
                // mapped to a component in that vendor's settings app. An unmatched manufacturer
                // leaves the Intent with no component.
                Intent intent = new Intent();
                boolean isLenovo = false;
                if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));

                } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));

                } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));

                } else if ("asus".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"));

                } else if ("lenovo".equalsIgnoreCase(manufacturer)) {
                    intent.setComponent(new ComponentName("com.lenovo.powersetting", "com.lenovo.powersetting.PowerSettingActivity"));
                    // isLenovo selects a different prompt text for this vendor's power settings
                    // screen.
                    isLenovo = true;

                }
                // The prompt is shown only when an installed activity resolves the Intent.
                // Otherwise the outcome is stored as none, so the check is not repeated.
                List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    // Copied into an effectively final local so the anonymous listener can capture
                    // it, because isLenovo is reassigned.
                    boolean finalIsLenovo = isLenovo;

                    DialogController.showQuestionPopUp(activity,
                            finalIsLenovo ? activity.getString(R.string.message_question_allow_auto_start_lenovo)
                                    : activity.getString(R.string.message_question_allow_auto_start),
                            new DialogController.DialogClickListener() {
                                @Override
                                public void onPositiveClick(String parameter) {
                                    try {
                                        // A SecurityException is recorded to Crashlytics, and the
                                        // preference is still set to granted afterwards.
                                        activity.startActivity(intent);
                                    } catch (SecurityException e) {
                                        e.printStackTrace();
                                        crashlytics.recordException(e);
                                    }
                                    SessionController.setStringToPreference(SharedPreferencesKey.AUTO_START_POPUP, "granted");
                                    try {
                                        // Clearing the property marks the prompt as answered; the
                                        // stored preference already blocks repeats.
                                        System.clearProperty("auto_start_popup");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onNegativeClick(String parameter) {
                                    SessionController.setStringToPreference(SharedPreferencesKey.AUTO_START_POPUP, "denied");
                                    try {
                                        System.clearProperty("auto_start_popup");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                    // Set right after show(), which does not block. A second call in the same
                    // process before the user answers therefore returns early instead of stacking
                    // another prompt.
                    System.setProperty("auto_start_popup", "opened");
                } else {
                    SessionController.setStringToPreference(SharedPreferencesKey.AUTO_START_POPUP, "none");

                }

            } catch (Exception e) {
                // Any other exception is sent to Crashlytics with the manufacturer as a custom key
                // and stored as failed, which also stops future prompts.
                e.printStackTrace();
                crashlytics.setCustomKey("manufacturer", manufacturer);
                crashlytics.recordException(e);
                SessionController.setStringToPreference(SharedPreferencesKey.AUTO_START_POPUP, "failed");

            }
        }

    }

    /**
     * Called by checkPermission when storage access is already granted or does not need a runtime
     * request.
     */
    public interface PermissionLowerThanMarshmallowCallback{
        void onPermissionCallback();
    }

}

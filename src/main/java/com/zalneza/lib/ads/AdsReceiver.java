/*
 * Receives the alarm that AdsService schedules. Each delivery fetches the ads configuration. On
 * API level 19 (KITKAT) and above it also restarts AdsService, which reschedules the alarm; below
 * that, only the fetch runs.
 */
package com.zalneza.lib.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AdsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AdsController.getInfo(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AdsController.restartService();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AdsController.restartService();
            }
        }
    }

}

package com.zalneza.lib.ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class AdsService extends Service {

    private final IBinder binder = new AdsService.LocalBinder();
    /**
     * 5 h in milliseconds: 5*60*60*1000 = 18,000,000.
     */
    private static final long ALARM_INTERVAL = 5 * 60 * 60 * 1000;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startAlarm();

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // startAlarm again.
        return START_STICKY;
    }

    /**
     * Schedules AdsReceiver every ALARM_INTERVAL, the first time one interval from now; it
     * replaces the alarm set before, so the restart from AdsReceiver does not fire it at once.
     */
    public void startAlarm() {
        AlarmManager alarmMgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(this, AdsReceiver.class);
        alarmMgr.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + ALARM_INTERVAL, ALARM_INTERVAL,
                PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    public class LocalBinder extends Binder {
        AdsService getService() {
            return AdsService.this;
        }
    }

}

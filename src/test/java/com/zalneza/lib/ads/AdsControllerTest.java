/*
 * Tests the ads flow. AdsService, which the app starts on launch, schedules AdsReceiver on a
 * repeating alarm, and the receiver's fetch stores the config through AdsSession and downloads its
 * splash media. Later fetches answering status 0, null, or a config without splash media clear or
 * replace the stored config. The answers come from the service kept by StandInRule.
 */
package com.zalneza.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.zalneza.lib.ads.model.AdsModel;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AdsControllerTest {
    @Rule public StandInRule standIn = new StandInRule();

    /**
     * Robolectric's application, whose started services and alarms its shadow records.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theServiceStartedWithTheAppSchedulesTheFetchThatStoresTheConfigAndDownloadsItsMedia() {
        Intent service = new Intent(app, AdsService.class);
        // The app starts the service itself, so the test waits to find the intent among the
        // started services before driving the service by hand.
        Await.until("the ads service started", () -> shadowOf(app).getAllStartedServices().stream().anyMatch(service::filterEquals));
        // buildService runs the service lifecycle directly; startCommand(0, 1) passes no flags and
        // start id 1.
        Robolectric.buildService(AdsService.class, service).create().startCommand(0, 1);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // 5 * 60 * 60 * 1000 ms is a five-hour repeat interval.
        assertEquals(5 * 60 * 60 * 1000L, alarm.getIntervalMs());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AdsReceiver.class.getName(), fired.getComponent().getClassName());
        // The receiver is invoked directly with the alarm's saved intent, without waiting for the
        // alarm to fire.
        new AdsReceiver().onReceive(app, fired);

        String media = standIn.get().getBaseUrl() + "/media/splash.png";
        // A progress of 100 for the media URL marks its download as finished.
        Await.until("the splash media downloaded", () -> AdsController.getProgress(media) == 100);
        assertEquals(media, AdsSession.load().splash.media);
        assertTrue(AdsController.isMediaExisted(media));
    }

    @Test
    public void aConfigWithStatus0OrNoConfigAtAllClearsTheStoredOne() {
        // Both answers are tried in one test, and the store is refilled before each, so each
        // answer must clear it on its own.
        for (String answer : new String[]{"{\"status\":0}", "null"}) {
            AdsSession.save(new AdsModel());
            standIn.get().setAds(answer);
            AdsController.getInfo(app);
            Await.until("the stored config cleared after " + answer, () -> AdsSession.load() == null);
        }
    }

    @Test
    public void aNewConfigWithoutSplashMediaReplacesTheStoredOne() {
        AdsController.getInfo(app);
        Await.until("the config stored", () -> AdsSession.load() != null);
        AdsModel withoutMedia = AdsSession.load();
        withoutMedia.splash.media = null;
        // The stored config is sent back with splash media removed, so that field is the only
        // difference from what is stored.
        standIn.get().setAds(new Gson().toJson(withoutMedia));
        AdsController.getInfo(app);
        Await.until("the config without splash media stored", () -> AdsSession.load().splash.media == null);
    }
}

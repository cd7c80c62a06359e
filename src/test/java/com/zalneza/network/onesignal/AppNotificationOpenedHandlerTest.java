/*
 * Checks where a tapped OneSignal push leads. A push of type ads opens its link as a browser view
 * intent with FLAG_ACTIVITY_NEW_TASK set. A news push, a push without type, and a push without
 * additional data each start SplashScreenActivity. For the news push, "from" is set to
 * notification and its fields are passed as extras.
 */
package com.zalneza.network.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.zalneza.apps.activity.SplashScreenActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppNotificationOpenedHandlerTest {

    /** Taps a push with this additional data, as OneSignal hands it over, and returns the intent started. */
    private static Intent tap(String additionalData) throws Exception {
        // The open result is built by hand through its public fields, the way the handler receives
        // it.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        // null stands for a push sent without additional data.
        result.notification.payload.additionalData = additionalData == null ? null : new JSONObject(additionalData);
        result.action = new OSNotificationAction();
        // Opened is a plain tap on the notification.
        result.action.type = OSNotificationAction.ActionType.Opened;
        Application app = RuntimeEnvironment.getApplication();
        new AppNotificationOpenedHandler(app).notificationOpened(result);
        // The handler was given the application as context, so the started intent is read from the
        // application's shadow.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anAdsPushOpensItsLinkInTheBrowserInANewTask() throws Exception {
        Intent intent = tap("{\"type\":\"ads\",\"link\":\"http://127.0.0.1/promo\"}");
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1/promo", intent.getDataString());
        // Only the NEW_TASK bit is tested, so other flags may be set as well.
        assertNotEquals(0, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void aPlainPushOpensTheSplashWithItsExtras() throws Exception {
        Intent intent = tap("{\"type\":\"news\",\"message\":\"Baca\",\"title\":\"Judul\",\"link\":\"http://127.0.0.1/read/1/judul\"}");
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("notification", intent.getStringExtra("from"));
        assertEquals("news", intent.getStringExtra("type"));
        assertEquals("Baca", intent.getStringExtra("message"));
        assertEquals("Judul", intent.getStringExtra("title"));
        assertEquals("http://127.0.0.1/read/1/judul", intent.getStringExtra("link"));
    }

    @Test
    public void aPushWithoutTypeOrWithoutDataOpensTheSplash() throws Exception {
        // Both cases fall back to the splash path: one has data but no type, the other has no data
        // at all.
        assertEquals(SplashScreenActivity.class.getName(), tap("{\"message\":\"Halo\"}").getComponent().getClassName());
        assertEquals(SplashScreenActivity.class.getName(), tap(null).getComponent().getClassName());
    }
}

/*
 * Checks that a push token handed to the application before launch reaches the server once the app
 * starts. The splash activity only names the next screen, and that intent is used to build
 * DrawerActivity. The test then polls the push registrations recorded by standIn until one carries
 * the token.
 */
package com.zalneza.aplication;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.activity.SplashScreenActivity;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZalnezaApplicationPushTest {
    @Rule public StandInRule standIn = new StandInRule();

    @Test
    public void thePushTokenOneSignalHandsOverIsRegisteredWhenTheAppStarts() {
        // As OneSignal's ids-available callback would: its user id, then the push registration id.
        ZalnezaApplication.getInstance().idsAvailable("player-1", "push-token-1");
        // Robolectric records but does not start the next activity, so the intent is taken from
        // the splash screen's shadow.
        Intent next = shadowOf(Robolectric.buildActivity(SplashScreenActivity.class).setup().get()).getNextStartedActivity();
        Robolectric.buildActivity(DrawerActivity.class, next).setup();
        // The token is expected in the form field gcm_id, and polling covers a request that
        // finishes after setup returns.
        Await.until("the push token at the stand-in", () -> standIn.get().getPushRegistrations().stream()
                .anyMatch(form -> "push-token-1".equals(form.get("gcm_id"))));
    }
}

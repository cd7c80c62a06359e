package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.zalneza.lib.session.SessionController;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    @Test
    public void logoutAfterYesClearsTheSessionAndRestartsTheMainScreen() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        LoginActivityTest.signIn(login, "budi@example.com", "rahasia123");
        Await.until("the sign-in", SessionController::isLogged);

        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.username_tv)).getText().toString());
        activity.findViewById(R.id.logout_button).performClick();
        LoginActivityTest.awaitPopup(activity.getString(R.string.message_question_logout))
                .getActionButton(DialogAction.POSITIVE).performClick();

        assertFalse(SessionController.isLogged());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }
}

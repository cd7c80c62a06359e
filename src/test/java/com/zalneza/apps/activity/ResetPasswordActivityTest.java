/*
 * Tests the two failure popups of the password reset screen: an address the service has no account
 * for, and a reset address that answers with an HTTP error and no body.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zalneza.apps.model.pojo.Config;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    @Test
    public void anUnknownEmailIsNotFound() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.forgotPass_button).performClick();
        // The screen is built from the intent the login screen's forgot-password button started.
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        ((EditText) activity.findViewById(R.id.email_editText)).setText("nobody@example.com");
        activity.findViewById(R.id.resetPass_button).performClick();
        LoginActivityTest.awaitPopup(activity.getString(R.string.akun_tidak_ditemukan));
    }

    @Test
    public void aRequestTheServiceRefusesIsNotReportedAsSent() {
        // The reset address answers with an HTTP error and no body.
        Config.API_ZALNEZA_ID = standIn.get().getBaseUrl() + "/gone/";
        // API_ZALNEZA_ID is a static field assigned above before the screen is set up, so the
        // reset request goes to the "/gone/" path of the rule's base URL.
        ResetPasswordActivity activity = Robolectric.setupActivity(ResetPasswordActivity.class);

        ((EditText) activity.findViewById(R.id.email_editText)).setText("budi@example.com");
        activity.findViewById(R.id.resetPass_button).performClick();
        // The failure popup must show request_failed; a message saying the mail was sent would
        // fail the wait.
        LoginActivityTest.awaitPopup(activity.getString(R.string.request_failed));
    }
}

/*
 * Tests that registering with an address that already has an account shows a popup whose only
 * button is a plain close button. The register screen is reached through the login screen's
 * sign-up button, as users reach it.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    @Test
    public void aTakenEmailGetsThePlainPopupWithoutTryAgain() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.signUp_button).performClick();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();

        ((EditText) activity.findViewById(R.id.firstname_editText)).setText("Budi");
        ((EditText) activity.findViewById(R.id.email_editText)).setText("budi@example.com");
        ((EditText) activity.findViewById(R.id.password_editText)).setText("lainlagi123");
        activity.findViewById(R.id.signUp_button).performClick();

        // The popup text is compared as a literal string rather than a string resource.
        MaterialDialog popup = LoginActivityTest.awaitPopup("Email telah terdaftar");
        // The positive button is labelled with the close string, not with a retry label.
        assertEquals(activity.getString(R.string.btn_close), popup.getActionButton(DialogAction.POSITIVE).getText().toString());
    }
}

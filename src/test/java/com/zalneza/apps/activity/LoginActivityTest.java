/*
 * Covers email sign-in, registration with mail confirmation, a locally refused empty password, and
 * Google sign-in, driving the real views and reading the outcome through SessionController. The
 * accounts and passwords belong to the service behind the rule, which also records registrations
 * and can mark an address confirmed. awaitPopup and signIn are package-visible helpers that the
 * register and reset-password tests reuse. signIn returns right after the click, so every call is
 * followed by a wait for a popup, a started screen or the screen finishing.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneza.lib.session.SessionController;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    static MaterialDialog awaitPopup(String text) {
        // Matches only when the latest dialog is a MaterialDialog whose content text equals the
        // given text exactly, so an earlier popup with other text does not satisfy the wait. It
        // returns that dialog so the caller can press its buttons.
        Await.until("a popup saying " + text, () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && text.equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void signIn(LoginActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.email_editText)).setText(email);
        ((EditText) activity.findViewById(R.id.password_editText)).setText(password);
        activity.findViewById(R.id.signIn_button).performClick();
    }

    @Test
    public void aRegisteredAccountSignsInAndAWrongPasswordDoesNot() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        signIn(activity, "budi@example.com", "salah12345");
        awaitPopup(activity.getString(R.string.email_password_salah));
        // The wrong password leaves the session logged out, and the same activity is reused for
        // the next attempt.
        assertFalse(SessionController.isLogged());

        signIn(activity, "budi@example.com", "rahasia123");
        // A successful sign-in finishes the screen with RESULT_OK; the ID and name then read from
        // the session are those the service holds for that address.
        Await.until("the screen to close", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("100001", SessionController.getZalnezaID());
        assertEquals("Budi", SessionController.getName());
    }

    @Test
    public void aNewAccountRegistersIsAskedToConfirmAndThenSignsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.signUp_button).performClick();
        // getNextStartedActivity takes the intent the sign-up button started, so the register
        // screen is built exactly as it would be opened.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.firstname_editText)).setText("Nina");
        ((EditText) register.findViewById(R.id.email_editText)).setText("nina@example.com");
        ((EditText) register.findViewById(R.id.password_editText)).setText("nina12345");
        register.findViewById(R.id.signUp_button).performClick();
        // Pressing the positive button of the success popup is what closes the register screen, as
        // the next assert checks.
        awaitPopup(register.getString(R.string.message_register_success)).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(register.isFinishing());
        // Index 0 means this is the first registration the service has recorded in this test.
        assertEquals("nina@example.com", standIn.get().getRegistrations().get(0).get("email"));

        // Not confirmed yet: the server says so and the confirmation mail is sent again.
        signIn(login, "nina@example.com", "nina12345");
        // peek leaves the started intent in place, so the following getNextStartedActivity still
        // returns it.
        Await.until("the confirmation screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        EmailConfirmationActivity confirm = Robolectric.buildActivity(EmailConfirmationActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        confirm.findViewById(R.id.sendConfirmation_button).performClick();
        awaitPopup(confirm.getString(R.string.message_email_sent_success)).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        assertFalse(SessionController.isLogged());

        // The user opens the link in the mail; then the new account signs in.
        standIn.get().confirm("nina@example.com");
        signIn(login, "nina@example.com", "nina12345");
        Await.until("the screen to close", login::isFinishing);
        assertEquals("nina@example.com", SessionController.getZalnezaEmail());
    }

    @Test
    public void anEmptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        signIn(activity, "budi@example.com", "");
        // The empty password is refused with the popup alone; the next line checks that no request
        // was started.
        awaitPopup(activity.getString(R.string.error_empty_login_password));
        // The presenter shows the loading dialog before every request: it never came.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog));
    }

    @Test
    public void aGoogleAnswerSignsInThroughTheServiceWithItsPhoto() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        // Where the Google SDK hands its account to the app (AuthController.handleSignInResult).
        activity.loginGooglePlus("g-77", "Google", "Rina", "", "rina@example.com", "http://127.0.0.1/p.png");
        // The account is handed in as the Google sign-in would hand it; the screen closes once the
        // service accepts it, and the photo URL becomes the session's profile image.
        Await.until("the screen to close", activity::isFinishing);
        assertEquals("rina@example.com", SessionController.getZalnezaEmail());
        assertEquals("http://127.0.0.1/p.png", SessionController.getImageProfile());
    }
}

/*
 * Checks that a lost connection on a resumed screen shows the no-connection dialog once, however
 * many broadcasts arrive, and shows it again only after its OK button was pressed.
 */
package com.zalneza.lib.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneza.apps.activity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {

    @Test
    public void losingTheConnectionOnAResumedScreenShowsThePopupOnceUntilOk() {
        Application app = RuntimeEnvironment.getApplication();
        // setupActivity takes AboutActivity to the resumed state that the popup needs.
        Robolectric.setupActivity(AboutActivity.class);
        // A null active network makes the connectivity service report no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Runnable lose = () -> {
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // The broadcast is delivered through the main looper, so idling it runs the receiver
            // before the checks.
            shadowOf(Looper.getMainLooper()).idle();
        };

        lose.run();
        // A second loss while the dialog is still open must not add another dialog.
        lose.run();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        MaterialDialog popup = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.error_no_connection), popup.getContentView().getText().toString());

        // After OK, the next loss shows a fresh dialog, giving two shown in total.
        popup.getActionButton(DialogAction.POSITIVE).performClick();
        lose.run();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}

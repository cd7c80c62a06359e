/*
 * Checks that the About screen shows the build's version name after the prefix Versi.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradatra.zalneza.android.BuildConfig;
import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheAppVersion() {
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);
        // The expected text is built from BuildConfig, so this check keeps holding when the
        // version changes.
        assertEquals("Versi " + BuildConfig.VERSION_NAME, ((TextView) activity.findViewById(R.id.lblVersion)).getText().toString());
    }
}

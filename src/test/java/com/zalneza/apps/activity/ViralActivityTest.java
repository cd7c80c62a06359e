/*
 * Tests the viral news list: its row titles, that a tap on a row opens the detail screen with the
 * item's path, and that an item whose link has no /read/ path opens nothing. open goes through
 * ViralActivity.startActivity from a bare activity, so the intent is the one the app builds.
 * tapFirstRow returns the intent started by the tap, or null when none was started.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.lib.controller.RealmController;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class ViralActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /** Opens the screen as a trending topic with a viral tag does. */
    private static ViralActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ViralActivity.startActivity(caller);
        return Robolectric.buildActivity(ViralActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static Intent tapFirstRow(ViralActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until row 0 has a holder, that is, has been laid out, before clicking its rvView
        // child.
        Await.until("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvView).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheViralItemsAndATapOpensTheItemsDetail() {
        ViralActivity activity = open();
        assertEquals(Arrays.asList("Warung Soto Ini Antre Sejak Subuh", "Kucing Naik Bus Transjakarta Sendirian",
                "Warga Gotong Royong Bersihkan Lumpur Sisa Banjir", "Pedagang Kopi Keliling Jadi Idola Warganet"),
                HotTopicsActivityTest.titles(activity, R.id.recyclerView, R.id.tvNewsTitle));
        Intent detail = tapFirstRow(activity);
        assertEquals(DetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        // URL_NEWS carries the item's id and slug as one path,
        // "5165/warung-soto-ini-antre-sejak-subuh".
        assertEquals("5165/warung-soto-ini-antre-sejak-subuh", detail.getStringExtra("URL_NEWS"));
    }

    @Test
    public void tappingAnItemWhoseLinkHasNoReadOpensNothing() {
        // A cached photo item stays on screen while the service is down.
        RealmController.getInstance().saveViralNewsDataCookie("viral",
                "{\"data\":[{\"title\":\"Galeri\",\"url\":\"http://127.0.0.1/view/1/galeri\"}]}");
        // Stopping the service before the screen opens leaves only the cached JSON saved under
        // "viral"; its single item links to /view/, so the tap starts no activity.
        standIn.get().stop();
        assertNull(tapFirstRow(open()));
    }
}

/*
 * Checks that the ad demo screen describes each ad unit by its id and its Kanal targeting value.
 * One tap on the switch button moves the targeting from AppWP to AppNews.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class DemoAdsActivityTest {

    /**
     * Reads a view's text by id. The cast throws if the id belongs to a view that is not a
     * TextView.
     */
    private static String text(DemoAdsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAdUnitIdsAndSwitchesChannel() {
        DemoAdsActivity activity = Robolectric.setupActivity(DemoAdsActivity.class);
        assertEquals("AdUnit id : " + activity.getString(R.string.banner_ad_id_home_top)
                + "\ncustom targetting key : Kanal\ncustom targetting value : AppWP", text(activity, R.id.demo_txt_home_top));

        // A single click relabels the button and rewrites the sticky banner's description. The
        // home top text is not checked again after the switch.
        activity.findViewById(R.id.demo_btn_switch).performClick();
        assertEquals("Now AppNews\n click untuk switch ke AppBola", text(activity, R.id.demo_btn_switch));
        assertEquals("AdUnit id : " + activity.getString(R.string.banner_ad_id_home_sticky)
                + "\ncustom targetting key : Kanal\ncustom targetting value : AppNews", text(activity, R.id.demo_txt_home_sticky));
    }
}

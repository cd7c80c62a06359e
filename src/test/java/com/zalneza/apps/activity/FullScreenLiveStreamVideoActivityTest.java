/*
 * Exercises the full-screen video screen under Robolectric in two ways: once launched for a result
 * from a video article's detail page, and once built directly from an intent carrying "videoUrl".
 * Both tests register a 60-second media entry for the video URL with ShadowMediaPlayer before any
 * player exists. They then call surfaceReady, so the player has prepared and started before it is
 * seeked, reinitialised or checked. The first test carries a seek position out to full screen and
 * back into the in-page player; the second checks that reinitialising keeps the player playing.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import com.zalneza.lib.customview.CustomVideoLayout;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class FullScreenLiveStreamVideoActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    /** The player's surface is there: it prepares and starts. */
    private static void surfaceReady(CustomVideoLayout player) {
        // Calling the surface callback directly stands in for the surface becoming available, and
        // idling the main looper then runs the work it queued, so prepare and start have finished
        // before the caller goes on.
        player.surfaceCreated(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void returnsThePositionTheDetailVideoGoesOnFrom() {
        // MediaInfo takes a duration of 60000 ms and a preparation delay of 0, so the player
        // prepares as soon as the looper idles and the later seek to 42000 falls inside the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(standIn.get().getBaseUrl() + "/media/video-5171.mp4"),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
        DetailNewsActivity detail = DetailNewsActivityTest.open(new Intent().putExtra("URL_NEWS", "5171").putExtra("URL_TYPE", "VIDEO"));
        DetailNewsActivityTest.awaitTitle(detail);
        View page = DetailNewsActivityTest.page(detail);
        page.findViewById(R.id.news_detail_image).performClick();
        CustomVideoLayout inPage = page.findViewById(R.id.custom_video_layout);
        surfaceReady(inPage);
        inPage.toggleFullScreen();

        // Full-screen mode is opened for a result with request code 100; the same started intent
        // is reused below to build the full-screen activity and to deliver its result.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        FullScreenLiveStreamVideoActivity full = Robolectric.buildActivity(FullScreenLiveStreamVideoActivity.class, started.intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, full.getRequestedOrientation());
        CustomVideoLayout player = full.findViewById(R.id.custom_video_layout);
        surfaceReady(player);
        // The seek is made on the full-screen player, not the in-page one, so the value can only
        // reach the detail page through the result intent.
        player.seekTo(42_000);
        shadowOf(Looper.getMainLooper()).idle();
        // Going back sets the result code 101 and puts the player's position into the
        // "videoCurrentPosition" extra, as the next two asserts check.
        full.onBackPressed();

        assertEquals(101, shadowOf(full).getResultCode());
        assertEquals(42_000, shadowOf(full).getResultIntent().getIntExtra("videoCurrentPosition", 0));
        // Hands the full-screen result to the detail page as if the system had delivered it;
        // idling afterwards lets the in-page player apply the returned 42000 ms before it is read.
        shadowOf(detail).receiveResult(started.intent, 101, shadowOf(full).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(42_000, inPage.getCurrentPosition());
    }

    @Test
    public void aReinitializedPlayerPlaysAgainOnTheSurfaceItHas() {
        String video = standIn.get().getBaseUrl() + "/media/video-5171.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        FullScreenLiveStreamVideoActivity full = Robolectric.buildActivity(FullScreenLiveStreamVideoActivity.class,
                new Intent().putExtra("videoUrl", video)).setup().get();
        CustomVideoLayout player = full.findViewById(R.id.custom_video_layout);
        surfaceReady(player);
        // Reinitialises while the surface from surfaceReady is still in place, so playback has to
        // resume on that surface without a new surfaceCreated call.
        player.reinitPlayer();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
    }
}

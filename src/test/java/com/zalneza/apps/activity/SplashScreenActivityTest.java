/*
 * Tests where the splash screen goes next: a plain start to the drawer screen with the headlines,
 * a notification push to the news it links, and a stored, fully downloaded splash ad that is
 * shown, counted and holds the splash open for its configured time. start builds the splash from
 * an intent and returns the intent it started, or null if it started none yet.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.zalneza.lib.ads.AdsController;
import com.zalneza.lib.ads.AdsSession;
import com.zalneza.lib.ads.AdsURLService;
import com.zalneza.lib.ads.model.AdsCounterModel;
import com.zalneza.lib.ads.model.AdsModel;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLConfig;
import com.zalneza.network.retrofit.URLManager;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;
import com.zalneza.testsupport.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import bradatra.zalneza.android.R;
import io.realm.Realm;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    private static Intent start(Intent intent) {
        return shadowOf(Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get()).getNextStartedActivity();
    }

    @Test
    public void startReachesTheMainScreenWithTheHeadlines() throws Exception {
        // Fetches the first headline through the same Retrofit interface (page 0, first group,
        // first item), so the later check needs no hard-coded title.
        String headline = URLManager.getRetrofit().create(RetrofitInterface.class).getHeadlineData(0).execute().body().get(0).getData().get(0).getTitle();
        Intent next = start(null);
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        DrawerActivity main = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        // Waits until some text under the pager contains that headline, loaded by the drawer
        // screen on its own.
        Await.until("the headlines", () -> Views.texts(main.findViewById(R.id.pager), 0).contains(headline));
    }

    @Test
    public void aPushWithANewsLinkOpensThatNewsInTheDetail() {
        Intent next = start(new Intent().putExtra("from", "notification").putExtra("type", "news").putExtra("title", "Jalan tol")
                .putExtra("link", standIn.get().getBaseUrl() + "/read/5176/presiden-resmikan-jalan-tol-baru-di-jawa-tengah"));
        assertEquals(DetailNewsActivity.class.getName(), next.getComponent().getClassName());
        // The forwarded intent carries isDetailNewsFromFcm set to true, which is how the detail
        // page is told it was opened from a push.
        assertTrue(next.getBooleanExtra("isDetailNewsFromFcm", false));
        DetailNewsActivity detail = Robolectric.buildActivity(DetailNewsActivity.class, next).setup().get();
        Await.until("that news", () -> Views.texts(detail.getWindow().getDecorView(), R.id.news_title)
                .contains("Presiden Resmikan Jalan Tol Baru di Jawa Tengah"));
    }

    @Test
    public void aValidSplashAdShowsFirstForItsTimeAndIsCounted() throws Exception {
        // The config, the finished download and the media file, stored as AdsController stores them.
        AdsModel ads = URLManager.getRetrofit(URLConfig.SERVICES_URL).create(AdsURLService.class).getAds().execute().body();
        // Saving the config, setting progress 100 and writing the bytes to the path AdsController
        // computes leave the ad in the state of a finished download, so the splash picks it up.
        AdsSession.save(ads);
        AdsController.setProgress(ads.splash.media, 100);
        byte[] media = new OkHttpClient().newCall(new Request.Builder().url(ads.splash.media).build()).execute().body().bytes();
        Files.write(new File(AdsController.getMediaFilePath(ads.splash.media)).toPath(), media);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A drawable in the ad image view means the ad was shown during setup.
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash_ads)).getDrawable());
        // The Realm counter for this media URL is 1 after a single display.
        assertEquals(1, Realm.getDefaultInstance().where(AdsCounterModel.class).equalTo("fileUrl", ads.splash.media).findFirst().getCounter());
        // If close_after_seconds were 5, this advances 4 s and nothing has started yet; the next
        // second reaches 5 s, and only then does the drawer screen start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(ads.splash.close_after_seconds - 1));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DrawerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks the high-end handling of DetailNewsFragmentPresenter. An empty high-end detail answer
 * leads to the error view, and a recommendation request for a high-end article fills the
 * recommendation layout with a related article. The first test replaces the service address with a
 * local HttpServer, while the second uses the StandInRule service through a screen opened by
 * DetailNewsActivityTest's helpers.
 */
package com.zalneza.apps.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DetailNewsActivityTest;
import com.zalneza.apps.adapter.AdapterDetailNewsPager2;
import com.zalneza.apps.fragment.DetailNewsFragment;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class DetailNewsFragmentPresenterTest {
    /** Puts the app's addresses back after the test. */
    @Rule public StandInRule standIn = new StandInRule();

    @Test
    public void aHighendAnswerWithoutArticlesShowsTheErrorPage() throws Exception {
        // A service that has the high-end article list but nothing in it.
        HttpServer service = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only this path is served, and any other request the screen makes gets HttpServer's 404
        // answer.
        service.createContext("/highend/highend_detail/", exchange -> {
            // A one-element array whose data list is empty is valid JSON, so the case under test
            // is the empty list, not a parse failure.
            byte[] body = "[{\"data\":[]}]".getBytes();
            // The declared length matches the body, so the client reads all of it, and close ends
            // the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        service.start();
        // Set after start() so the chosen port is known; port 0 above let the system pick a free
        // one.
        Config.SERVICES_URL = "127.0.0.1:" + service.getAddress().getPort();
        try {
            DetailNewsActivity activity = DetailNewsActivityTest.open(new Intent().putExtra("URL_NEWS", "5169").putExtra("URL_TYPE", "HIGHEND"));
            View error = DetailNewsActivityTest.page(activity).findViewById(R.id.llViewError);
            Await.until("the error page", () -> error.getVisibility() == View.VISIBLE);
        } finally {
            // Stopping in finally frees the port even when the wait times out.
            service.stop(0);
        }
    }

    @Test
    public void aHighendRecommendationListsTheArticlesTopics() {
        // The screen is opened on a READ article only to get a live DetailNewsFragment; the
        // presenter is then called directly for a different article and type.
        DetailNewsActivity activity = DetailNewsActivityTest.open(new Intent().putExtra("URL_NEWS", "5176").putExtra("URL_TYPE", "READ"));
        DetailNewsActivityTest.awaitTitle(activity);
        ViewPager pager = activity.findViewById(R.id.vp_detail_news);
        // The pager adapter's current item is the fragment on screen, and it is passed twice to
        // the presenter's constructor.
        DetailNewsFragment page = (DetailNewsFragment) ((AdapterDetailNewsPager2) pager.getAdapter()).getItem(pager.getCurrentItem());

        // High-end article 5169 shares its tag with high-end article 5149, the newest such.
        new DetailNewsFragmentPresenter(page, page, activity).LoadWidgetRecommendation("5169", "HIGHEND");
        ViewGroup recommendations = page.getView().findViewById(R.id.recommendation_content_layout);
        // A child count above zero means at least one recommendation row was added; the first
        // row's title is compared next.
        Await.until("the high-end recommendation", () -> recommendations.getChildCount() > 0);
        assertEquals("Jam Tangan Mewah Edisi Terbatas Hadir di Jakarta",
                ((TextView) recommendations.getChildAt(0).findViewById(R.id.news_recommendation_title)).getText().toString());
    }
}

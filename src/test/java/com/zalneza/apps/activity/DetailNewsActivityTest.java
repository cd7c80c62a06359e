/*
 * Drives the article detail screen through four cases: opening by link, opening by a position in
 * the shared news list, bookmarking, and a page that fails to load. The helpers open the activity
 * from an intent, find the fragment page the ViewPager currently shows, and wait for that page's
 * title, which arrives after setup returns. Every page check goes through page(), so it follows
 * the pager's current item rather than a fixed child view.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalneza.apps.adapter.AdapterDetailNewsPager2;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.controller.Util;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class DetailNewsActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    public static DetailNewsActivity open(Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its pager and
        // adapter exist when this returns.
        return Robolectric.buildActivity(DetailNewsActivity.class, intent).setup().get();
    }

    /** The view of the page the pager shows. */
    public static View page(DetailNewsActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_detail_news);
        // Looks up the fragment for the pager's current position, so after setCurrentItem this
        // returns the newly selected page.
        return ((AdapterDetailNewsPager2) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    public static String awaitTitle(DetailNewsActivity activity) {
        // An empty title means the article has not arrived yet, so the wait polls until some text
        // is shown.
        Await.until("the article", () -> ((TextView) page(activity).findViewById(R.id.news_title)).length() > 0);
        return ((TextView) page(activity).findViewById(R.id.news_title)).getText().toString();
    }

    private static String toolbarTitle(DetailNewsActivity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aLinkOpensItsArticleWithThe120HoursWidget() {
        // With URL_TYPE READ, URL_NEWS carries the article path, here an id followed by a slug.
        // The bookmark tests below pass the bare id.
        DetailNewsActivity activity = open(new Intent().putExtra("URL_NEWS", "5176/presiden-resmikan-jalan-tol-baru-di-jawa-tengah")
                .putExtra("URL_TYPE", "READ"));
        assertEquals("Presiden Resmikan Jalan Tol Baru di Jawa Tengah", awaitTitle(activity));
        // The toolbar shows the article's channel name, not its headline.
        assertEquals("Nasional", toolbarTitle(activity));
        // The activity loads the 120-hours list and tells the page, which shows it.
        ViewGroup widget120 = page(activity).findViewById(R.id.llWidget120H);
        Await.until("the 120-hours widget", () -> widget120.getVisibility() == View.VISIBLE && widget120.getChildCount() == 1);
    }

    @Test
    public void aListPositionOpensThatItemAndSwipesOn() throws Exception {
        // The list is fetched from the API first, so the expected titles come from the same data
        // the activity pages through via Global. The call asks for page 0 with 3 items.
        List<NewsData> popular = URLManager.getRetrofit().create(RetrofitInterface.class).getNewsPopular(0, 3).execute().body();
        Global.setNewsDataList(popular);
        // POSITION indexes Global's list. Position 1 is the middle of the three fetched items, so
        // a swipe to 2 stays in range.
        DetailNewsActivity activity = open(new Intent().putExtra("POSITION", 1));
        assertEquals(popular.get(1).getTitle(), awaitTitle(activity));
        assertEquals(popular.get(1).getChannelName(), toolbarTitle(activity));

        ViewPager pager = activity.findViewById(R.id.vp_detail_news);
        pager.setCurrentItem(2);
        assertEquals(popular.get(2).getTitle(), awaitTitle(activity));
        assertEquals(popular.get(2).getChannelName(), toolbarTitle(activity));
        // A data change leaves the pages where they are.
        pager.getAdapter().notifyDataSetChanged();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void bookmarkAddsThenRemovesTheShownItem() {
        // The bare id 5174 serves as both the article address and the key that Util.isBookmarked
        // checks.
        DetailNewsActivity activity = open(new Intent().putExtra("URL_NEWS", "5174").putExtra("URL_TYPE", "READ"));
        awaitTitle(activity);
        View bookmark = activity.findViewById(R.id.iv_bookmark);

        // The first click adds the bookmark and the second removes it. Each click raises its own
        // toast, so the latest toast identifies which step ran.
        bookmark.performClick();
        assertTrue(Util.isBookmarked("5174"));
        assertEquals(activity.getString(R.string.message_toast_bookmark_added), ShadowToast.getTextOfLatestToast());

        bookmark.performClick();
        assertFalse(Util.isBookmarked("5174"));
        assertEquals(activity.getString(R.string.message_toast_bookmark_removed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarkOnAPageThatFailedToLoadDoesNothing() {
        // The id 9999 leads to the page's error view instead of an article.
        DetailNewsActivity activity = open(new Intent().putExtra("URL_NEWS", "9999").putExtra("URL_TYPE", "READ"));
        Await.until("the error page", () -> page(activity).findViewById(R.id.llViewError).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.iv_bookmark).performClick();
        assertFalse(Util.isBookmarked("9999"));
        // Robolectric clears toasts between tests, so a null latest toast means this click raised
        // none.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

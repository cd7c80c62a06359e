/*
 * Tests NewsFragment feeds in DrawerActivity against the server StandInRule provides. open()
 * builds the main screen and puts a channel feed in its container. list(), row() and title() find
 * the feed's RecyclerView, scroll to a position, poll with Await until that row's holder exists,
 * then read its title. The tests cover sub-channel chips, paging at the end of the list, pull to
 * refresh, the cache when the server is stopped, the to-top button, short feeds, a page with a
 * keyless last item, and restoring after recreation. main keeps the controller so a test can
 * pause, resume or recreate the same activity.
 */
package com.zalneza.apps.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * Set by open() and by the recreation test; pause, resume and recreate all act on this
     * controller.
     */
    private ActivityController<DrawerActivity> main;

    /** The main screen showing a channel's feed as its TERKINI page (HomeFragment's own factory call). */
    private NewsFragment open(Channel channel) {
        main = Robolectric.buildActivity(DrawerActivity.class).setup();
        NewsFragment feed = NewsFragment.getInstance(channel, R.color.tab_home, true, true);
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, feed).commitNow();
        return feed;
    }

    private static RecyclerView list(Fragment feed) {
        return feed.getView().findViewById(R.id.pullLoadMoreRecyclerView);
    }

    /** The row at the adapter position (0 is the headline row), once it is shown. */
    private static View row(Fragment feed, int position) {
        RecyclerView list = list(feed);
        // Both a null adapter and a low item count are polled for, because rows exist only once
        // data has arrived.
        Await.until("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // scrollToPosition only requests the scroll; the holder appears after layout runs, which
        // Await waits for.
        Await.until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Fragment feed, int position) {
        return ((TextView) row(feed, position).findViewById(R.id.tv_news_title)).getText().toString();
    }

    @Test
    public void aChipShowsItsSubChannelsNewsAndATapOpensTheDetail() {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // As a channel shortcut does: the News page, with its sub-channel chips.
        activity.navigateToChannel(Channel.NEWS.getChannelId(), Channel.NEWS.getChannelName());
        ParentNewsFragment[] page = new ParentNewsFragment[1];
        // The page is looked for among the container fragment's children and is taken only once
        // its view has a width, meaning it has been laid out. The one-element array lets the
        // lambda hand the page out.
        Await.until("the News page", () -> (page[0] = (ParentNewsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ParentNewsFragment && f.getView() != null && f.getView().getWidth() > 0)
                .findFirst().orElse(null)) != null);
        TabLayout chips = page[0].getView().findViewById(R.id.tabLayout);
        // Tab 2 must be the Megapolitan chip, whose label sits in the custom view's tvTitle.
        assertEquals("Megapolitan", ((TextView) chips.getTabAt(2).getCustomView().findViewById(R.id.tvTitle)).getText().toString());
        chips.getTabAt(2).select();
        // The chip's feed is looked up under the tag FRAGMENT2, which matches tab 2.
        Fragment megapolitan = page[0].getChildFragmentManager().findFragmentByTag("FRAGMENT2");
        assertEquals("Foto: Suasana Hari Bebas Kendaraan di Bundaran HI", title(megapolitan, 1));

        row(megapolitan, 1).findViewById(R.id.llViewSmallNews).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives an index into Global.newsDataList instead of the item itself, so the
        // title is looked up there.
        assertEquals("Foto: Suasana Hari Bebas Kendaraan di Bundaran HI",
                Global.newsDataList.get(detail.getIntExtra("POSITION", -1)).getTitle());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageAndAPullReloadsPageOne() throws Exception {
        // Fetches 40 items straight from the service; index 20 is the first item of the second
        // page of 20.
        String twentyFirst = URLManager.getRetrofit().create(RetrofitInterface.class).getNewsData(0, 40, 0)
                .execute().body().get(0).getData().get(20).getTitle();
        NewsFragment feed = open(Channel.WP);
        String first = title(feed, 1);
        RecyclerView list = list(feed);
        // 20 items between the headline row and the load-more and footer rows.
        assertEquals(23, list.getAdapter().getItemCount());
        // Position 22 is the last row (23 minus 1), and reaching it asks for the next page.
        list.scrollToPosition(22);
        // Twenty more items make 43 rows.
        Await.until("the next page", () -> list.getAdapter().getItemCount() == 43);
        // Row 21 holds service item 20, because row 0 is the headline row and rows 1 to 20 hold
        // items 0 to 19.
        assertEquals(twentyFirst, title(feed, 21));

        // A pull starts at the top of the list.
        row(feed, 0);
        // onRefresh must drop the second page, bringing the list back to 23 rows with the same
        // first title.
        feed.onRefresh();
        Await.until("page one again", () -> list.getAdapter().getItemCount() == 23);
        assertEquals(first, title(feed, 1));
    }

    @Test
    public void offlineTheFeedShowsFromItsCacheAndTheFailedShortcutsLeaveItOnScreen() {
        String first = title(open(Channel.WP), 1);
        // With the server stopped, every later request fails.
        standIn.get().stop();
        NewsFragment offline = open(Channel.WP);
        // A new feed for the same channel must show, from its cache, the first title of the
        // earlier load.
        assertEquals(first, title(offline, 1));
        // Slip S5: the failed shortcut request put the error page over the feed.
        long end = System.currentTimeMillis() + 1000;
        // Waits a fixed second so the failing requests have time to come back before the list is
        // checked.
        Await.until("the other requests to fail", () -> System.currentTimeMillis() > end);
        // The list must still be shown and not covered by the error layout.
        assertTrue(list(offline).isShown());
    }

    @Test
    public void aRefreshBeforeTheFirstLoadTriesAgain() {
        // Slip S6: refreshing threw on the scroll listener that only the first load sets.
        standIn.get().stop();
        NewsFragment feed = open(Channel.WP);
        View error = feed.getView().findViewById(R.id.llViewError);
        Await.until("the error page", error::isShown);
        // Both onRefresh and refresh are called; each must try again without throwing and bring
        // back the error page.
        feed.onRefresh();
        feed.refresh();
        Await.until("the error page again", error::isShown);
    }

    @Test
    public void theToTopButtonFollowsTheScrollAfterAPauseAndScrollsBack() {
        NewsFragment feed = open(Channel.WP);
        row(feed, 1);
        // Slip S8: after a pause (e.g. a detail screen on top) the button no longer appeared.
        main.pause().resume();
        // After the resume, scrolling to row 10 must still bring up the button.
        row(feed, 10);
        View toTop = feed.getView().findViewById(R.id.llToTop);
        Await.until("the to-top button", toTop::isShown);
        toTop.performClick();
        // The click scrolls back to the top, where the button is hidden again.
        Await.until("the top of the list", () -> !toTop.isShown());
    }

    @Test
    public void aShortFeedKeepsPullToRefreshAtItsEnd() {
        // Bola's 12 items are fewer than a page: its end asks for no next page.
        NewsFragment feed = open(Channel.BOLA);
        // Waiting for row 1 makes sure the feed has loaded before its count is read.
        row(feed, 1);
        // Count minus 2 is the row just before the last one, which is scrolled to and clicked at
        // the end of the feed.
        row(feed, list(feed).getAdapter().getItemCount() - 2).performClick();
        // Reaching the end of a short feed must leave the swipe layout enabled.
        assertTrue(feed.getView().findViewById(R.id.swipeRefreshLayout).isEnabled());
    }

    @Test
    public void aPageWhoseLastItemHasNoKeyEndsTheFeed() throws Exception {
        // Items 20 to 39 of the service list form the next page, which the test hands over itself.
        List<NewsData> next = URLManager.getRetrofit().create(RetrofitInterface.class).getNewsData(0, 40, 0)
                .execute().body().get(0).getData().subList(20, 40);
        NewsFragment feed = open(Channel.WP);
        RecyclerView list = list(feed);
        Await.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 23);
        // The next page as the presenter hands it over, had the service sent its last item without a key.
        feed.populateDataLoadMore(withoutLastKey(next));
        // Scrolling to the last row is what would ask for a further page.
        list.scrollToPosition(42);
        long end = System.currentTimeMillis() + 1000;
        Await.until("a second", () -> System.currentTimeMillis() > end);
        // Still 43 rows after a second: the keyless last item ended the feed, so no third page
        // loaded.
        assertEquals(43, list.getAdapter().getItemCount());
    }

    /**
     * Round-trips the page through Gson's JSON tree to remove the key field from the last item
     * only. The returned list holds new objects, and an empty page would fail at index -1.
     */
    static List<NewsData> withoutLastKey(List<NewsData> page) {
        JsonArray json = new Gson().toJsonTree(page).getAsJsonArray();
        json.get(json.size() - 1).getAsJsonObject().remove("key");
        return new Gson().fromJson(json, new TypeToken<List<NewsData>>() {}.getType());
    }

    @Test
    public void aChannelsTerkiniPageLoadsItsFeedAgainAfterRecreation() {
        // HomeFragment's TERKINI page for a channel other than WP, which loads without being selected.
        main = Robolectric.buildActivity(DrawerActivity.class).setup();
        ParentNewsFragment page = ParentNewsFragment.getInstance(Channel.BOLA, true);
        main.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        // newsFragment is the page's inner feed, read directly from the field.
        String first = title(page.newsFragment, 1);
        // recreate destroys and rebuilds the activity, so the restored page has to be found again
        // in the container.
        main.recreate();
        ParentNewsFragment restored = (ParentNewsFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // The restored page's feed must load again and show the same first title.
        assertEquals(first, title(restored.newsFragment, 1));
    }
}

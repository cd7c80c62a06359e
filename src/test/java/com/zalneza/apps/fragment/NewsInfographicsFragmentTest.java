/*
 * Drives the Infografis list fragment inside a real DrawerActivity against the service that
 * StandInRule starts, and checks its paging. Scrolling to the end fetches the next page, and a
 * page whose last item lacks a key stops further loading. A pull to refresh resets the list so
 * that paging works again. Each test builds its screen through open() and then waits on row counts
 * with Await, because each load is bound on the main looper.
 */
package com.zalneza.apps.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DrawerActivity;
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

import java.lang.reflect.Field;
import java.util.List;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class NewsInfographicsFragmentTest {
    /**
     * Gives a fresh service to each test, so every test starts from page one of the same 23
     * infographics, and the app's addresses are put back afterwards.
     */
    @Rule
    public StandInRule standIn = new StandInRule();

    /**
     * The main screen showing the Infografis channel's TERKINI page (HomeFragment's own factory
     * call), once its first page is shown.
     */
    private static NewsInfographicsFragment open() {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        NewsInfographicsFragment page = NewsInfographicsFragment.getInstance(true);
        // commitNow attaches the fragment synchronously, so getView() on the next line already
        // returns the inflated layout.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // 20 of the 23 infographics, then the load-more and footer rows.
        Await.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 22);
        return page;
    }

    @Test
    public void theEndOfTheListLoadsTheNextPageAndATapOpensTheDetailAsAnInfographic() {
        NewsInfographicsFragment page = open();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // With 22 rows at positions 0 to 21, scrolling to 21 brings the end of the list into view
        // and requests the remaining three items; 20 + 3 items plus the two extra rows make 25.
        list.scrollToPosition(21);
        Await.until("the next page", () -> list.getAdapter().getItemCount() == 25);

        list.scrollToPosition(0);
        // After scrolling back, row 0 may not be bound until layout runs on the looper, so its
        // holder is awaited before the click.
        Await.until("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvView).performClick();
        // The click is checked through the intent that Robolectric recorded, without launching
        // DetailNewsActivity.
        Intent detail = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(DetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        // POSITION is an index, and the checks on Global.newsDataList at that same index 0 tie it
        // to the tapped infographic and its INFOGRAFIS type.
        assertEquals(0, detail.getIntExtra("POSITION", -1));
        assertEquals("Infografis: Jadwal Pemungutan Suara", Global.newsDataList.get(0).getTitle());
        assertEquals("INFOGRAFIS", Global.newsDataList.get(0).getType());
    }

    @Test
    public void aPageWhoseLastItemHasNoKeyEndsTheList() throws Exception {
        // Fetches the same 23 items straight through Retrofit before the screen opens, and keeps
        // only the last three, the ones page two would bring.
        List<NewsData> next = URLManager.getRetrofit().create(RetrofitInterface.class).getInfografisData(0, 23)
                .execute().body().get(0).getData().subList(20, 23);
        NewsInfographicsFragment page = open();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // The next page as the presenter hands it over, had the service sent its last item without a key.
        page.populateDataLoadMore(NewsFragmentTest.withoutLastKey(next));
        // Once the three items are added, 24 is the last row; if the list still asked for more,
        // the count would grow past 25.
        list.scrollToPosition(24);
        // With nothing to wait for, one real second passes while Await keeps running the looper,
        // which gives any load that was started by mistake time to land.
        long end = System.currentTimeMillis() + 1000;
        Await.until("a second", () -> System.currentTimeMillis() > end);
        assertEquals(25, list.getAdapter().getItemCount());
    }

    @Test
    public void afterThePullAtTheEndOfTheListItsEndLoadsTheNextPageAgain() throws Exception {
        NewsInfographicsFragment page = open();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(21);
        Await.until("the next page", () -> list.getAdapter().getItemCount() == 25);
        // The end of all 23: the page after them is empty.
        list.scrollToPosition(24);
        // As above, one second lets the empty page arrive and be handled, so the list is in its
        // ended state before the pull.
        long end = System.currentTimeMillis() + 1000;
        Await.until("the empty page", () -> System.currentTimeMillis() > end);

        // A pull at the top: the layout calls the page's refresh listener.
        list.scrollToPosition(0);
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, so the callback that a pull gesture reaches runs without replaying the
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.getView().findViewById(R.id.swipeRefreshLayout))).onRefresh();
        // A return to 22 shows that the refresh replaced the list with page one instead of
        // appending to it.
        Await.until("page one again", () -> list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(21);
        // Reaching 25 again shows that the ended state left by the empty page was reset by the
        // refresh.
        Await.until("the next page again", () -> list.getAdapter().getItemCount() == 25);
    }
}

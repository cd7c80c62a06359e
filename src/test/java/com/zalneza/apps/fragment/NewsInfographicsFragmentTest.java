package com.zalneza.apps.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class NewsInfographicsFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theEndOfTheListLoadsTheNextPageAndATapOpensTheDetailAsAnInfographic() {
        // The main screen showing the Infografis channel's TERKINI page (HomeFragment's own factory call).
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        NewsInfographicsFragment page = NewsInfographicsFragment.getInstance(true);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        // 20 of the 23 infographics, then the load-more and footer rows.
        Await.until("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 22);
        list.scrollToPosition(21);
        Await.until("the next page", () -> list.getAdapter().getItemCount() == 25);

        list.scrollToPosition(0);
        Await.until("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvView).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("POSITION", -1));
        assertEquals("Infografis: Jadwal Pemungutan Suara", Global.newsDataList.get(0).getTitle());
        assertEquals("INFOGRAFIS", Global.newsDataList.get(0).getType());
    }
}

/*
 * Tests the screen that lists the news of a tag or a topic, each time opened with the extras its
 * callers put in the intent and fed by the service at the rule's base URL. Each test checks the
 * toolbar title and the row titles in adapter order, or waits for the error view when the feed
 * fails. The package-visible titles helper is also used by ViralActivityTest to read another list
 * with other view ids.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class HotTopicsActivityTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    private static HotTopicsActivity open(Intent extras) {
        return Robolectric.buildActivity(HotTopicsActivity.class, extras).setup().get();
    }

    /** The titles of every row of the first list in the screen (the first tab's, on a topic page). */
    static List<String> titles(Activity activity, int listId, int titleId) {
        // Waits for both the list and its adapter, because the adapter can be attached after the
        // view already exists, and reading the rows any earlier would find no adapter.
        Await.until("a list", () -> activity.findViewById(listId) != null
                && ((RecyclerView) activity.findViewById(listId)).getAdapter() != null);
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // Binds every item into a freshly created holder rather than reading on-screen children,
        // so rows outside the visible area count too; an adapter with zero items gives an empty
        // list.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Each row's layout, whatever its view type, must hold a TextView with titleId, or
            // this line throws.
            titles.add(((TextView) holder.itemView.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    private static String toolbarTitle(Activity activity) {
        // Reads the toolbar's title view by R.id.title in the activity's own layout.
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aTagListsThatTagsArticlesOnly() {
        // As the trending topics widget opens it.
        HotTopicsActivity activity = open(new Intent().putExtra("IsFromTopic", true)
                .putExtra("topicTitle", "Banjir").putExtra("tagName", "banjir"));
        // For a tag, the toolbar shows the "topicTitle" extra as given, not the lower-case tag
        // name.
        assertEquals("Banjir", toolbarTitle(activity));
        assertEquals(Arrays.asList("Banjir Rendam Tiga Kelurahan di Jakarta Timur",
                "Warga Gotong Royong Bersihkan Lumpur Sisa Banjir", "Musim Hujan, Waspadai Demam Berdarah",
                "Gubernur Tinjau Pengungsi Banjir"), titles(activity, R.id.recyclerViewHotTopic, R.id.tv_news_title));
    }

    @Test
    public void aTopicListsItsRelatedNews() {
        // As a /topic/ link in a topic page opens it: with an empty title, which yields to the name.
        HotTopicsActivity activity = open(new Intent().putExtra("topicTitle", "")
                .putExtra("topicId", 32).putExtra("topicName", "liga-champions"));
        assertEquals("liga-champions", toolbarTitle(activity));
        assertEquals(Arrays.asList("Madrid Melaju ke Semifinal Liga Champions",
                "Foto: Pesta Suporter di Laga Liga Champions", "Infografis: Klasemen Liga Champions",
                "Pelatih Bayern Puji Lini Tengah Lawan", "Drawing Perempat Final Liga Champions"),
                titles(activity, R.id.recyclerViewHotTopic, R.id.tv_news_title));
    }

    @Test
    public void aTagFeedWithoutBodyAndNoCacheShowsTheErrorPage() {
        // The service rejects a tag with a slash (400, no body), and nothing of it is cached.
        HotTopicsActivity activity = open(new Intent().putExtra("topicTitle", "A/B").putExtra("tagName", "a/b"));
        // Passes only once the error view is visible; the list itself is not checked, since the
        // request failed and nothing was cached.
        Await.until("the error page", () -> activity.findViewById(R.id.llViewError).getVisibility() == View.VISIBLE);
    }
}

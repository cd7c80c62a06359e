/*
 * Binds one holder from AdapterInfographic and one from AdapterViral to a position whose widget
 * list was supplied, then to a later position whose list never was. Each test checks that the
 * widget container ends up both hidden and empty. Because one holder is reused across both binds,
 * anything added in the first slot must be cleared in the second.
 */
package com.zalneza.apps.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.customview.FooterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bradatra.zalneza.android.R;

/** A row recycled from a widget slot into a slot whose list has not arrived shows no widget. */
@RunWith(RobolectricTestRunner.class)
public class AdapterWidgetSlotTest {
    /**
     * A set-up activity gives a themed context for inflating rows and for the FooterView.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void anInfographicRowMovedFromTheEditorsChoiceSlotToThePhotoSlotShowsNoWidget() {
        List<NewsData> news = new ArrayList<>();
        // Ten empty items give the adapter enough positions to reach both slots, 4 and 8.
        for (int i = 0; i < 10; i++) news.add(new NewsData());
        AdapterInfographic adapter = new AdapterInfographic(activity, news, null, 0, new FooterView(activity));
        // Only the editor's choice list is filled, so the list for the slot at position 8 stays
        // unset.
        adapter.updateEditorChoiceList(Collections.singletonList(new HotTopic()));
        // The holder is created with the widget slot's view type and then reused as it is for
        // position 8.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(4));
        LinearLayout widget = row.itemView.findViewById(R.id.llWidget);
        adapter.onBindViewHolder(row, 4);
        assertEquals(View.VISIBLE, widget.getVisibility());
        adapter.onBindViewHolder(row, 8);
        assertEquals(View.GONE, widget.getVisibility());
        // Zero children shows that the earlier widget's views were removed and not just hidden.
        assertEquals(0, widget.getChildCount());
    }

    @Test
    public void aViralRowMovedFromThe120HourSlotToThePhotoSlotShowsNoWidget() {
        List<HotTopicNews> news = new ArrayList<>();
        // Thirteen items, so both position 6 and position 12 exist.
        for (int i = 0; i < 13; i++) news.add(new HotTopicNews());
        AdapterViral adapter = new AdapterViral(activity, news, null, 0);
        // Only the 120-hours list arrives, so position 6 has content and position 12 has none.
        adapter.update120hoursNews(Collections.singletonList(new NewsData()));
        AdapterViral.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 6);
        assertEquals(View.VISIBLE, row.llWidget.getVisibility());
        adapter.onBindViewHolder(row, 12);
        assertEquals(View.GONE, row.llWidget.getVisibility());
        assertEquals(0, row.llWidget.getChildCount());
    }
}

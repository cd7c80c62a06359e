/*
 * Drives WidgetTrendingTopicsView inside a live activity. show() hands it a list of topic cards
 * and a colour, sets it as the content view and idles the main looper so its RecyclerView lays out
 * rows. One test passes a null list; the other clicks the first card and reads the intent the
 * activity was asked to start.
 */
package com.zalneza.apps.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.zalneza.apps.activity.HotTopicsActivity;
import com.zalneza.apps.model.pojo.TrandingTopic;
import com.zalneza.apps.model.pojo.WidgetTrandingModel;
import com.zalneza.lib.customview.WidgetTrendingTopicsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class AdapterWidgetTopicsSiiderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private WidgetTrendingTopicsView show(List<WidgetTrandingModel> cards) {
        WidgetTrendingTopicsView widget = new WidgetTrendingTopicsView(activity);
        widget.setList(cards, 0xFF0000FF);
        activity.setContentView(widget);
        // Layout is posted to the main looper, so without idling there would be no child views to
        // count or click.
        shadowOf(Looper.getMainLooper()).idle();
        return widget;
    }

    @Test
    public void aWidgetWithNoTopicListShowsNoCards() {
        // A null list must not throw and must give zero laid-out rows.
        assertEquals(0, show(null).getRecyclerView().getChildCount());
    }

    @Test
    public void tappingATopicWhoseLinkEndsAtTheTagPathOpensTheTopicScreen() {
        WidgetTrandingModel card = new WidgetTrandingModel();
        // The topic is parsed from JSON with Gson, the way service data is, and its link ends at
        // the tag path.
        card.setDataList(Collections.singletonList(new Gson().fromJson(
                "{\"title\":\"Pemilu\",\"link\":\"https://www.example.com/tag/\"}", TrandingTopic.class)));
        card.setStartNo(1);
        // Child 0 is the only card, and clicking its llView must start HotTopicsActivity with the
        // card's title as topicTitle.
        show(Collections.singletonList(card)).getRecyclerView().getChildAt(0).findViewById(R.id.llView).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(HotTopicsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("Pemilu", topic.getStringExtra("topicTitle"));
    }
}

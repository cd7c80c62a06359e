/*
 * Tests DetailNewsFragment as shown inside DetailNewsActivity, using the open, awaitTitle and page
 * helpers from DetailNewsActivityTest. openItem puts one NewsData parsed by Gson into Global's
 * list and opens position 0, so the page renders from that item. The tests cover tags and sharing
 * for a HIGHEND item, the paging buttons of a multi-page article, and the back key while a web
 * video is full screen.
 */
package com.zalneza.apps.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DetailNewsActivityTest;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class DetailNewsFragmentTest {
    @Rule public StandInRule standIn = new StandInRule();

    /** Opens a one-item list whose item is given as the service's JSON. */
    private static DetailNewsActivity openItem(String json, Intent intent) {
        // The list is set before opening because POSITION 0 indexes into it.
        Global.setNewsDataList(Collections.singletonList(new Gson().fromJson(json, NewsData.class)));
        DetailNewsActivity activity = DetailNewsActivityTest.open(intent.putExtra("POSITION", 0));
        DetailNewsActivityTest.awaitTitle(activity);
        return activity;
    }

    @Test
    public void aListItemWithoutAReadLinkTagsAndSharesFromItsOwnData() {
        String url = standIn.get().getBaseUrl() + "/highend/5169";
        // The item's url has no read segment, and the share must send it exactly as given.
        DetailNewsActivity activity = openItem("{'content_id':'5169','url':'" + url + "','title':'Perancang Muda','type':'text',"
                + "'channel_id':'9027','channel_name':'People','content':'<p>isi</p>'}", new Intent().putExtra("URL_TYPE", "HIGHEND"));
        ViewGroup tags = DetailNewsActivityTest.page(activity).findViewById(R.id.ll_tag_news);
        // Tags arrive asynchronously, so this polls; one child means the tag row was filled from
        // the item.
        Await.until("the high-end tags of the item", () -> tags.getChildCount() == 1);

        activity.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void nextAfterTheWindowSlidOpensThePageAfterTheActiveOne() {
        StringBuilder pages = new StringBuilder();
        // Builds pages 2 to 8, separated by commas; with the content as page 1, the article has
        // eight pages.
        for (int i = 2; i <= 8; i++) pages.append(i == 2 ? "" : ",").append("{'text':'halaman ").append(i).append("'}");
        DetailNewsActivity activity = openItem("{'content_id':'5176','url':'x/5176','title':'Jalan Tol','type':'text','channel_id':'337',"
                + "'channel_name':'Nasional','content':'<p>halaman 1</p>','sub_content':[" + pages + "]}", new Intent());
        View page = DetailNewsActivityTest.page(activity);
        View next = page.findViewById(R.id.tvNext);
        ViewGroup buttons = page.findViewById(R.id.llPaging);

        for (int i = 0; i < 5; i++) next.performClick(); // pages 2 to 5, then the window slides on to 6
        // After the window slid, child 1 of llPaging holds page 4, which is no longer the active
        // page.
        TextView four = buttons.getChildAt(1).findViewById(R.id.tvText);
        assertEquals("4", four.getText().toString());
        // Selecting 4 makes it the active page, so next must go to page 5 and not past page 6
        // where the window had moved.
        four.performClick();
        next.performClick();
        WebView content = page.findViewById(R.id.wv_news_content);
        // Robolectric records the last loadDataWithBaseURL call, and its HTML must be page 5.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("halaman 5"));
    }

    @Test
    public void backFirstLeavesAFullScreenWebVideo() {
        DetailNewsActivity activity = DetailNewsActivityTest.open(new Intent().putExtra("URL_NEWS", "5176"));
        DetailNewsActivityTest.awaitTitle(activity);
        WebView video = DetailNewsActivityTest.page(activity).findViewById(R.id.wv_video_content);
        View fullScreen = new View(activity);
        boolean[] hidden = {false};
        // Calls the chrome client's full-screen callback directly; the lambda records when the app
        // asks to end the custom view.
        shadowOf(video).getWebChromeClient().onShowCustomView(fullScreen, () -> hidden[0] = true);

        // The first back must leave full screen, with the callback run and the view detached, and
        // keep the activity open.
        activity.onBackPressed();
        assertTrue(hidden[0]);
        assertNull(fullScreen.getParent());
        assertFalse(activity.isFinishing());
        // Only the second back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

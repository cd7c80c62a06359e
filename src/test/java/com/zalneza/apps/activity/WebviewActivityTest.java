/*
 * Tests the two web page screens: WebviewActivity hands links on the rule's base URL to native
 * screens (the detail screen for /read/, the tag and topic list for /tag/ and /topic/), while
 * WebviewNoHandleActivity lets those links load in itself. Both are opened through their
 * getInstance with a URL and a title, from a bare activity. tap calls the web view client's
 * shouldOverrideUrlLoading directly, where true means the screen took the link over and false
 * means the web view loads it.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    /** Opens the page as the app's callers do, through getInstance with a URL (and a title). */
    private <T extends WebviewNoHandleActivity> T open(Class<T> type, String url, String title) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle param = new Bundle();
        param.putString("URL", url);
        param.putString("TITLE", title);
        // getInstance is chosen by the requested class, and the next assert checks that it really
        // started that class.
        if (type == WebviewActivity.class) WebviewActivity.getInstance(caller, param);
        else WebviewNoHandleActivity.getInstance(caller, param);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static boolean tap(WebviewNoHandleActivity page, String url) {
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        return client.shouldOverrideUrlLoading(page.webView, url);
    }

    @Test
    public void loadsItsUrlAndOpensAppLinksInTheNativeScreens() {
        String base = standIn.get().getBaseUrl();
        WebviewActivity page = open(WebviewActivity.class, base + "/tag/banjir", "Banjir");
        assertEquals(base + "/tag/banjir", shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("Banjir", page.title.getText().toString());

        assertTrue(tap(page, base + "/read/5176/presiden-resmikan-jalan-tol"));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        // The path after "/read/" becomes URL_NEWS, and the type is "READ".
        assertEquals("5176/presiden-resmikan-jalan-tol", detail.getStringExtra("URL_NEWS"));
        assertEquals("READ", detail.getStringExtra("URL_TYPE"));

        assertTrue(tap(page, base + "/tag/liga-champions/"));
        Intent tag = shadowOf(page).getNextStartedActivity();
        assertEquals(HotTopicsActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("liga-champions", tag.getStringExtra("tagName"));
        // The trailing slash is dropped from the tag name, and the title is the name with hyphens
        // turned into spaces: "liga-champions" becomes "liga champions".
        assertEquals("liga champions", tag.getStringExtra("topicTitle"));

        assertTrue(tap(page, base + "/topic/31/pemilu-2024"));
        Intent topic = shadowOf(page).getNextStartedActivity();
        // The topic id is passed as an int extra, 31, and the last path part becomes "topicName".
        assertEquals(31, topic.getIntExtra("topicId", 0));
        assertEquals("pemilu-2024", topic.getStringExtra("topicName"));

        // A link on another host is not taken over, and no activity is started.
        assertFalse(tap(page, "https://other.example/page"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void noHandlePageKeepsAppLinksInItself() {
        String base = standIn.get().getBaseUrl();
        // A null title is accepted; only the URL is checked here.
        WebviewNoHandleActivity page = open(WebviewNoHandleActivity.class, base + "/read/5176/x", null);
        assertEquals(base + "/read/5176/x", shadowOf(page.webView).getLastLoadedUrl());

        assertFalse(tap(page, base + "/read/5174/madrid-melaju"));
        assertFalse(tap(page, base + "/tag/banjir"));
        // Neither a /read/ nor a /tag/ link started an activity; both load inside the page.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}

/*
 * Tests the web view screen used for Twitter authorisation: it loads the URL given in EXTRA_URL,
 * lets ordinary pages load in place, and finishes with RESULT_OK and the oauth_verifier once the
 * callback address is reached. No network or rule is used; the web view client's
 * shouldOverrideUrlLoading is called directly with the URLs.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class TwitterWebviewActivityTest {

    @Test
    public void theCallbackPageReturnsTheVerifier() {
        // As AuthController.loginTwitter starts it, with the authorisation address of the request token.
        String authUrl = "http://127.0.0.1/oauth/authenticate?oauth_token=t-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TwitterWebviewActivity.class)
                .putExtra(TwitterWebviewActivity.EXTRA_URL, authUrl);
        TwitterWebviewActivity activity = Robolectric.buildActivity(TwitterWebviewActivity.class, intent).setup().get();
        // Takes the first child of the content frame as the WebView, so the cast fails if the
        // screen puts any other view there first.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(authUrl, shadowOf(webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false means the web view loads the page itself, and the screen stays open.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/oauth/authorize"));
        assertFalse(activity.isFinishing());
        String callback = activity.getString(R.string.twitter_callback);
        // A URL beginning with the callback string resource is taken over (true); its
        // oauth_verifier query value, here "v-42", becomes the result.
        assertTrue(client.shouldOverrideUrlLoading(webView, callback + "?oauth_token=t-1&oauth_verifier=v-42"));

        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra's key is itself a string resource, read from the activity.
        assertEquals("v-42", shadow.getResultIntent().getStringExtra(activity.getString(R.string.twitter_oauth_verifier)));
    }
}

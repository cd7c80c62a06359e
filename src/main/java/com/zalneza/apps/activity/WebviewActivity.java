/*
 * Runs the parent's setup, including the first page load, and then replaces its plain
 * WebViewClient. The new client turns links containing tag, topic or /read/ paths into intents for
 * the native screens, checked in that order. Every other URL returns false and stays in this
 * WebView.
 */
package com.zalneza.apps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalneza.lib.controller.Util;

/**
 * The in-app browser of {@link WebviewNoHandleActivity} that opens the app's own tag, topic and
 * article links in the native screens, with the extras DetailNewsFragment's handleUri gives them.
 */
public class WebviewActivity extends WebviewNoHandleActivity {

	public static void getInstance(Activity activity, Bundle bundle) {
		activity.startActivity(new Intent(activity, WebviewActivity.class).putExtras(bundle));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loadUrl from the parent is not sent through shouldOverrideUrlLoading, so only later
		// navigations reach this client.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					Intent intent;
					if (url.contains("/tag/")) {
						// For example, ".../tag/jakarta-banjir/x" gives the tag "jakarta-banjir"
						// and the title "jakarta banjir".
						String tagName = url.split("/tag/")[1].split("/")[0];
						intent = new Intent(WebviewActivity.this, HotTopicsActivity.class)
								.putExtra("topicTitle", tagName.replace("-", " ")).putExtra("tagName", tagName);
					} else if (url.contains("/topic/")) {
						// ".../topic/<number>/<name>"; anything else throws and the tap does nothing.
						String[] topicParts = url.split("/topic/")[1].split("/");
						intent = new Intent(WebviewActivity.this, HotTopicsActivity.class).putExtra("topicTitle", "")
								.putExtra("topicId", Integer.parseInt(topicParts[0])).putExtra("topicName", topicParts[1]);
					} else if (url.contains("/read/")) {
						String type = Util.getTypeNewsFromUrl(url);
						// A high-end key is the text after the last hyphen. Other keys are the
						// text after "/read/", with %3F and %3D decoded, so "abc%3Fp%3D2" becomes
						// "abc?p=2".
						String[] urlParts = "HIGHEND".equals(type) ? url.split("-") : url.split("/read/");
						String urlNews = "HIGHEND".equals(type) ? urlParts[urlParts.length - 1] : urlParts[1].replaceAll("%3F", "?").replaceAll("%3D", "=");
						intent = new Intent(WebviewActivity.this, DetailNewsActivity.class).putExtra("URL_NEWS", urlNews).putExtra("URL_TYPE", type);
					} else {
						return false;
					}
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reached after a failed parse as well, so a matching link that cannot be parsed
				// is neither opened nor loaded.
				return true;
			}
		});
	}
}

package com.zalneza.apps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalneza.apps.base.BaseActivity;

import bradatra.zalneza.android.R;

/**
 * Shows Twitter's authorisation page from EXTRA_URL; when the page goes to the app's callback URL,
 * finishes with the oauth_verifier query parameter under the twitter_oauth_verifier extra key.
 */
public class TwitterWebviewActivity extends BaseActivity {
	public static final String EXTRA_URL = "url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every other URL keeps loading in the WebView as usual.
				if (!url.startsWith(getString(R.string.twitter_callback))) {
					return false;
				}
				String verifierKey = getString(R.string.twitter_oauth_verifier);
				// If the callback URL has no verifier parameter, the extra holds null.
				setResult(RESULT_OK, new Intent().putExtra(verifierKey, Uri.parse(url).getQueryParameter(verifierKey)));
				finish();
				return true;
			}
		});
		// EXTRA_URL is required; it is the page that starts the authorisation.
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}

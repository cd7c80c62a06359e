/*
 * Binds its views with ButterKnife, so the @BindView fields are usable only after bind in
 * onCreate. Subclasses such as WebviewActivity can therefore use webView once super.onCreate
 * returns. A WebChromeClient drives the horizontal progress bar and takes the title from the page
 * only when the TITLE extra gives none. A plain WebViewClient keeps every navigation inside this
 * view.
 */
package com.zalneza.apps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.base.BaseActivity;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.CustomNestedWebView;

import bradatra.zalneza.android.R;

/**
 * In-app browser for the "URL" extra: a progress bar while loading and the page's title in the
 * toolbar (the "TITLE" extra when given). Every link it opens stays in this WebView.
 */
public class WebviewNoHandleActivity extends BaseActivity {
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.title) TextView title;
	/**
	 * Package-private, so subclasses in this package can replace its client.
	 */
	@BindView(R.id.webview) CustomNestedWebView webView;
	@BindView(R.id.logo) ImageView logo;
	@BindView(R.id.progress_bar_horizontal) ProgressBar progressBarIndicator;

	public static void getInstance(Activity activity, Bundle bundle) {
		activity.startActivity(new Intent(activity, WebviewNoHandleActivity.class).putExtras(bundle));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		// Must run right after setContentView and before any bound field is used.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		final String pageTitle = getIntent().getStringExtra("TITLE");
		title.setText(pageTitle);
		title.setTypeface(Util.getBoldCustomFont(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBarIndicator.setProgress(newProgress);
				// The bar stays visible until progress reaches 100, then it is removed from the
				// layout.
				progressBarIndicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onReceivedTitle(WebView view, String receivedTitle) {
				// pageTitle is read once in onCreate. The page title is used only when
				// Util.isNotNull rejects that extra.
				if (!Util.isNotNull(pageTitle)) title.setText(receivedTitle);
			}
		});
		// Without a client the WebView would hand links to the system browser.
		webView.setWebViewClient(new WebViewClient());
		// A page opened without a URL extra passes null to loadUrl.
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}
}

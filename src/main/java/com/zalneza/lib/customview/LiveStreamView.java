package com.zalneza.lib.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalneza.lib.controller.Util;

/**
 * Live-stream player of the headline row: the stream's title over a WebView that loads the
 * stream page. WEBVIEW is the only mode.
 */
public class LiveStreamView extends LinearLayout {
    public static final int WEBVIEW = 0;

    private final TextView tvTitle;
    private final WebView webView;

    /**
     * The WebView is built on the activity, which its dialogs and players need.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public LiveStreamView(int mode, Context context, Activity activity) {
        super(context);
        setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTypeface(Util.getBoldCustomFont(context));
        int padding = getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp);
        tvTitle.setPadding(padding, padding, padding, padding);
        webView = new WebView(activity);
        // Stream players are scripts, and their links stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        addView(tvTitle);
        // 16:9 at the screen's width, the shape of a video player.
        addView(webView, LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels * 9 / 16);
    }

    public void play(String url) {
        webView.loadUrl(url);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void pausePlayer() {
        // WebView.onPause does not stop JavaScript; only pauseTimers does.
        webView.onPause();
    }

    public void resumePlayer() {
        webView.onResume();
    }

    /**
     * The WebView leaves the view tree before it is destroyed; the view cannot play again.
     */
    public void releasePlayer() {
        // A WebView is not to be destroyed while it is still attached to a window.
        removeView(webView);
        // After this, play, pausePlayer and resumePlayer must not be called.
        webView.destroy();
    }
}

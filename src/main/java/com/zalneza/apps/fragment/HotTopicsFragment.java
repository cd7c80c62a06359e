/*
 * Shows one tab of hot-topic news, either as a list filled by the presenter or, when neither a tag
 * name nor a positive topic id is given, as a web page in an embedded WebView. onViewCreated reads
 * the arguments, wires retry and pull-to-refresh to loadData, and loads once. loadData picks the
 * presenter call from tabType, and the presenter answers through showLoading, hideLoading,
 * showErrorPage and populateData. Taps on list items and on links inside the web page become
 * intents for the detail or hot-topics screens, with the target id cut out of the URL path.
 */
package com.zalneza.apps.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.HotTopicsActivity;
import com.zalneza.apps.adapter.AdapterHotTopic;
import com.zalneza.apps.base.MvpFragment;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.presenter.HotTopicsFragmentPresenter;
import com.zalneza.apps.view.HotTopicsFragmentView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.CustomNestedWebView;
import com.zalneza.lib.customview.LoadingAndErrorView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.List;

import bradatra.zalneza.android.R;

public class HotTopicsFragment extends MvpFragment<HotTopicsFragmentPresenter> implements HotTopicsFragmentView {

    @BindView(R.id.rlViewList)
    RelativeLayout rlViewList;
    @BindView(R.id.llListEmpty)
    LinearLayout llListEmpty;
    @BindView(R.id.ll_main_list)
    LinearLayout llMainList;
    @BindView(R.id.tvListEmpty)
    TextView tvListEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerViewHotTopic)
    RecyclerView hotTopicRecyclerView;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;

    /**
     * Wraps rlViewList to switch it between content, loading and error states; it is created in
     * onViewCreated, so it exists only from then on.
     */
    private LoadingAndErrorView loadingAndErrorView;
    @BindView(R.id.webview)
    CustomNestedWebView webview;
    /**
     * Compared case-insensitively with Global.tagMenuList entries in loadData and formatted into
     * the empty-list message; a null value matches neither entry and selects the default branch.
     */
    public String tabType;

    /**
     * Replaced by a new adapter on each non-empty populateData and null until the first one.
     */
    private AdapterHotTopic adapter;

    /**
     * A positive value selects the topic-based load; zero, which getInt returns for an absent key,
     * leads to the WebView branch unless a tag name is set.
     */
    private int topicId;
    private String topicName;
    private String tagName;
    private String topicsUrl;


    /**
     * onViewCreated reads the keys TOPIC_ID, TOPIC_NAME, TOPIC_TAG_NAME and URL from this bundle.
     */
    public static HotTopicsFragment init(Bundle bundle) {
        HotTopicsFragment fragment = new HotTopicsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_hot_topic_list, container, false);

        // The returned Unbinder goes into the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // Without arguments the four fields keep 0 and null, so loadData takes the WebView branch.
        if(bundle != null) {
            topicId = bundle.getInt("TOPIC_ID");
            topicName = bundle.getString("TOPIC_NAME");

            tagName = bundle.getString("TOPIC_TAG_NAME");
            topicsUrl = bundle.getString("URL");
        }

        loadingAndErrorView = new LoadingAndErrorView(getActivity());
        loadingAndErrorView.addMainView(rlViewList);
        loadingAndErrorView.hideImageError();
        // Retry runs the same loadData as pull-to-refresh and the first load, so the branch choice
        // is repeated each time.
        loadingAndErrorView.setOnClickRetry(v -> loadData());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        hotTopicRecyclerView.setLayoutManager(linearLayoutManager);
        // Lets RecyclerView skip re-measuring itself when adapter contents change.
        hotTopicRecyclerView.setHasFixedSize(true);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        Typeface typeface = Util.getRegularCustomFont(view.getContext());
        tvListEmpty.setTypeface(typeface);

        // Runs only after the layout manager, listeners and loading view exist, because the
        // presenter's callbacks use them.
        loadData();

        AnalyticsController.sendScreen("Android | WP HOT TOPICT");
        // The second screen name is the base string with topicName appended directly, without a
        // separator.
        AnalyticsController.sendScreen("Android | WP HOT TOPICT" + topicName);
    }

    @Override
    protected HotTopicsFragmentPresenter createPresenter() {
        return new HotTopicsFragmentPresenter(this, this, getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows when the screen returns; before the first populateData there is
        // no adapter to notify.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        // After unbind the views are null, so a late presenter callback does nothing.
        if (llMainList == null) { return;}
        // Clears any error state before the shimmer placeholder takes the list's place.
        loadingAndErrorView.setDone();
        shimmerLayout.startShimmerAnimation();
        shimmerLayout.setVisibility(View.VISIBLE);
        llMainList.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // The spinner is stopped before the llMainList guard, so it is cleared whenever
        // swipeRefreshLayout is still bound.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        if (llMainList == null) { return;}
        loadingAndErrorView.setDone();
        llMainList.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorPage() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()){
            swipeRefreshLayout.setRefreshing(false);
        }
        if (llMainList == null) { return;}
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
        llMainList.setVisibility(View.VISIBLE);
        // The error state offers the retry set in onViewCreated, which calls loadData again.
        loadingAndErrorView.setError();
    }

    @Override
    public void populateData(List<HotTopicNews> resultsBeans, int flowType) {
        if (hotTopicRecyclerView == null || llListEmpty == null) {
            return;
        }

        // A non-empty list gets a new adapter and is also handed to a ParentHotTopicsFragment
        // parent for its header; an empty list hides the RecyclerView and shows the message with
        // tabType formatted in.
        if (resultsBeans.size() > 0) {
            hotTopicRecyclerView.setVisibility(View.VISIBLE);
            llListEmpty.setVisibility(View.GONE);

            adapter = new AdapterHotTopic(getActivity(), resultsBeans, feedNewsCallback, flowType);
            hotTopicRecyclerView.setAdapter(adapter);
            if (getParentFragment() instanceof ParentHotTopicsFragment) {
                ((ParentHotTopicsFragment) getParentFragment()).setHederData(resultsBeans);
            }
        } else {
            hotTopicRecyclerView.setVisibility(View.GONE);
            llListEmpty.setVisibility(View.VISIBLE);
            tvListEmpty.setText(String.format(getString(R.string.error_empty_hot_topic_custom), tabType));
        }
    }

    @Override
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }


    /**
     * Example: tagName "hot-news" loads by tag; no tag and topicId 7 loads by topic; neither loads
     * topicsUrl. In the two media branches the topic case still calls the ByTag method, passing
     * topicName, while the default branch uses loadHotTopicNews with id and name.
     */
    private void loadData() {
        rlViewList.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);
        // Each branch checks the tag name before the topic id; when both are missing it hides the
        // parent's header, swaps the list for the WebView and loads topicsUrl.
        if (Global.tagMenuList[2].equalsIgnoreCase(tabType)) {
            if (Util.isNotNull(tagName)) {
                presenter.loadTopicNewsVideoByTag(tagName);
            } else if (topicId > 0) {
                presenter.loadTopicNewsVideoByTag(topicName);
            } else {
                // getParentFragment returns null when the fragment sits directly in an activity,
                // which the null check below covers.
                ParentHotTopicsFragment parentHotTopicsFragment = (ParentHotTopicsFragment) getParentFragment();
                if (parentHotTopicsFragment != null) {
                    parentHotTopicsFragment.showHideHeader(View.GONE);
                }
                rlViewList.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                setWebSettings();
                webview.loadUrl(topicsUrl);
            }
        } else if (Global.tagMenuList[1].equalsIgnoreCase(tabType)){
            if (Util.isNotNull(tagName)) {
                presenter.loadTopicNewsFotoByTag(tagName);
            } else if (topicId > 0) {
                presenter.loadTopicNewsFotoByTag(topicName);
            } else {
                ParentHotTopicsFragment parentHotTopicsFragment = (ParentHotTopicsFragment) getParentFragment();
                if (parentHotTopicsFragment != null) {
                    parentHotTopicsFragment.showHideHeader(View.GONE);
                }
                rlViewList.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                setWebSettings();
                webview.loadUrl(topicsUrl);
            }
        }else {
            if (Util.isNotNull(tagName)) {
                presenter.loadTopicNewsByTag(tagName);
            } else if (topicId > 0){
                presenter.loadHotTopicNews(topicId, topicName);
            } else {
                ParentHotTopicsFragment parentHotTopicsFragment = (ParentHotTopicsFragment) getParentFragment();
                if (parentHotTopicsFragment != null) {
                    parentHotTopicsFragment.showHideHeader(View.GONE);
                }
                rlViewList.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
                setWebSettings();
                webview.loadUrl(topicsUrl);
            }
        }

    }

    /**
     * Passed to each new AdapterHotTopic in populateData.
     */
    private final AdapterHotTopic.FeedNewsCallback feedNewsCallback = new AdapterHotTopic.FeedNewsCallback() {
        @Override
        public void onClick(List<HotTopicNews> listNews, int position) {
            // Example: a URL ending in "/read/abc-123" sends "abc-123" with type READ; index 1 of
            // split is the text between the first and any second occurrence of the marker.
            String urlNews = listNews.get(position).getUrl();
            // When Util.isNotNull rejects the URL the tap does nothing.
            if (Util.isNotNull(urlNews)) {
                Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                intent.putExtra("IsFromBack", true);
                if (urlNews.contains("/read/")) {
                    intent.putExtra("URL_NEWS", urlNews.split("/read/")[1]);
                    intent.putExtra("URL_TYPE", "READ");
                } else if (urlNews.contains("/view/")) {
                    intent.putExtra("URL_NEWS", urlNews.split("/view/")[1]);
                    intent.putExtra("URL_TYPE", "PHOTO");
                } else if (urlNews.contains("/play/")) {
                    intent.putExtra("URL_NEWS", urlNews.split("/play/")[1]);
                    intent.putExtra("URL_TYPE", "VIDEO");
                } else {
                    // A link without a read, view or play path names no detail: the tap is dropped.
                    return;
                }
                startActivity(intent);
            }
        }

        @Override
        public void onShare(HotTopicNews item) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, item.getUrl());
            startActivity(Intent.createChooser(share, "Share via"));
        }

        @Override
        public void onBookmark(HotTopicNews item) {
            // The presenter handles the bookmark; this callback only forwards the tapped item.
            presenter.onBookmark(item);
        }
    };

    /**
     * Called each time loadData falls back to the WebView, so settings are reapplied and a new
     * client is installed on every such load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebSettings() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // Uses the platform's default HTTP agent string from the http.agent system property.
        webview.getSettings().setUserAgentString(
                System.getProperty("http.agent"));
        // Returning true from shouldOverrideUrlLoading keeps the WebView from loading the link
        // itself; false lets it navigate in place.
        webview.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Overload used by platforms older than API 24; both overloads share handleUri.
                return handleUri(Uri.parse(url));
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest req) {
                return handleUri(req.getUrl());
            }

            private boolean handleUri(final Uri uri) {
                try {
                    Log.d("URI_WEBVIEW", uri + "");
                    String urlNews = uri + "";

                    // Markers are tested in order, so a URL holding both "/tag/" and "/read/"
                    // opens the tag screen. Example: ".../tag/hot-news/2" gives urlParts[1]
                    // "hot-news/2", tag "hot-news" and title "hot news".
                    if (urlNews.contains("/tag/")) {
                        Intent intent = new Intent(getActivity(), HotTopicsActivity.class);
                        String[] urlParts = urlNews.split("/tag/");
                        String[] urlNextParts = urlParts[1].split("/");
                        intent.putExtra("topicTitle", urlNextParts[0].replace("-", " "));
                        intent.putExtra("tagName", urlNextParts[0]);
                        startActivity(intent);
                        return true;
                    } else if (urlNews.contains("/topic/")) {
                        Intent intent = new Intent(getActivity(), HotTopicsActivity.class);
                        String[] urlParts = urlNews.split("/topic/");
                        String[] urlNextParts = urlParts[1].split("/");
                        // Example: ".../topic/15/election" gives id 15 and name "election"; a
                        // non-numeric id or a missing name segment throws, and the catch below
                        // consumes the link.
                        int topicId = Integer.parseInt(urlNextParts[0]);
                        String topicName = urlNextParts[1];

                        intent.putExtra("topicTitle", "");
                        intent.putExtra("topicId", topicId);
                        intent.putExtra("topicName", topicName);
                        startActivity(intent);
                        return true;
                    } else if (urlNews.contains("/read/")) {
                        // For a HIGHEND type, ".../read/some-title-98765" sends "98765", the piece
                        // after the last hyphen; other types send everything after "/read/".
                        String typeName = Util.getTypeNewsFromUrl(urlNews);
                        Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                        if ("HIGHEND".equals(typeName)) {
                            String[] urlNewsSplit = urlNews.split("-");
                            intent.putExtra("URL_NEWS", urlNewsSplit[urlNewsSplit.length - 1]);
                        } else {
                            intent.putExtra("URL_NEWS", urlNews.split("/read/")[1]);
                        }
                        intent.putExtra("URL_TYPE", typeName);
                        startActivity(intent);
                        return true;
                    } else if (urlNews.contains("/view/")) {
                        String[] urlNewsSplit = urlNews.split("/view/");
                        urlNews = urlNewsSplit[1];
                        Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                        intent.putExtra("URL_NEWS", urlNews);
                        intent.putExtra("URL_TYPE", "PHOTO");
                        startActivity(intent);
                        return true;
                    } else if (urlNews.contains("/play/")) {
                        String[] urlNewsSplit = urlNews.split("/play/");
                        urlNews = urlNewsSplit[1];
                        Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                        intent.putExtra("URL_NEWS", urlNews);
                        intent.putExtra("URL_TYPE", "VIDEO");
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    return true;
                }
                // Links matching none of the markers load normally inside the WebView.
                return false;
            }
        });
    }
}

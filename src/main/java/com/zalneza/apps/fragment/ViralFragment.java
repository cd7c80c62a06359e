/*
 * Shows news tagged "viral" in a pull-to-refresh RecyclerView and acts as the view for
 * ViralFragmentPresenter. loadData asks the presenter for topic news, and the presenter answers
 * through showLoading, populateData, showErrorPage, refreshAdapter and the populate* widget
 * methods. The first populateData builds the adapter and then asks the presenter for photo and
 * video widgets. Later calls refill dataViralList in place and notify the adapter. The adapter
 * field also serves as a "loaded" flag: loadNewsOnPageSelected fetches only while it is null,
 * widget results are dropped until it exists, and onDestroyView clears it so a recreated view is
 * built again.
 */
package com.zalneza.apps.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.adapter.AdapterViral;
import com.zalneza.apps.base.MvpFragment;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.presenter.ViralFragmentPresenter;
import com.zalneza.apps.view.ViralFragmentView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.LoadingAndErrorView;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

public class ViralFragment extends MvpFragment<ViralFragmentPresenter> implements ViralFragmentView {

    /**
     * Filled by ButterKnife in onCreateView; ViralFragment_ViewBinding.unbind sets them back to
     * null, which is why the callbacks below check swipeRefreshLayout or recyclerView before
     * touching views.
     */
    @BindView(R.id.mainView)
    RelativeLayout rlViewList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llToTop)
    LinearLayout llToTop;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;

    /**
     * The list handed to the adapter, refilled in place by populateData; onDestroy sets it to
     * null, and populateData creates a new one if data arrives afterwards.
     */
    private List<HotTopicNews> dataViralList = new ArrayList<>();
    private AdapterViral adapter;
    private LoadingAndErrorView loadingAndErrorView;

    /**
     * Creates a new instance of this fragment
     */
    public static ViralFragment getInstance() {
        return new ViralFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_viral, container, false);
        // unbinder is declared outside this class; storing it here lets the view bindings be
        // released later.
        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The retry button and pull-to-refresh both lead to the same loadData request, so a retry
        // behaves exactly like a refresh.
        loadingAndErrorView = new LoadingAndErrorView(getActivity());
        loadingAndErrorView.addMainView(rlViewList);
        loadingAndErrorView.setOnClickRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        AnalyticsController.sendScreen("Android | WP HOT TOPICT");
        AnalyticsController.sendScreen("Android | WP VIRAL");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the adapter makes the next populateData redo initRecyclerView and the widget
        // loads, and lets loadNewsOnPageSelected fetch again.
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataViralList != null) dataViralList.clear();
        dataViralList = null;
    }

    @OnClick(R.id.llToTop)
    public void doToTop() {
        recyclerView.smoothScrollToPosition(0);
        // Besides scrolling, asks the host to run showExpend, but only when the host is a
        // DrawerActivity.
        if (getActivity() instanceof DrawerActivity) ((DrawerActivity) getActivity()).showExpend();
    }

    @Override
    protected ViralFragmentPresenter createPresenter() {
        return new ViralFragmentPresenter(this, this, getActivity());
    }

    @Override
    public void showLoading() {
        loadingAndErrorView.setLoading();
    }

    @Override
    public void hideLoading() {
        // The view may already be unbound when a late presenter response arrives; returning early
        // avoids touching null views.
        if (swipeRefreshLayout == null) return;
        loadingAndErrorView.setDone();
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        rlViewList.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorPage() {
        if (swipeRefreshLayout == null) return;
        loadingAndErrorView.setError();
        if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
        rlViewList.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
        // Unlike hideLoading, the error state also hides the to-top button.
        llToTop.setVisibility(View.GONE);
    }

    @Override
    public void populateData(List<HotTopicNews> news) {
        // A response that arrives with no bound view is dropped.
        if (recyclerView == null) return;
        if (dataViralList == null) dataViralList = new ArrayList<>();
        else dataViralList.clear();
        dataViralList.addAll(news);
        // A null adapter means this is the first successful load for this view, so the list is set
        // up and the photo and video widgets are requested only now.
        if (adapter == null) {
            initRecyclerView();
            presenter.loadWidgetPhoto();
            presenter.loadWidgetVideo();
        } else {
            adapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    @Override
    public void populate120hoursData(List<NewsData> newsList) {
        // Widget results that arrive before the first populateData built the adapter are ignored;
        // refreshAdapter and the two methods below follow the same rule.
        if (adapter == null) return;
        adapter.update120hoursNews(newsList);
    }

    @Override
    public void populatePopularVideo(List<NewsData> videoList) {
        if (adapter == null) return;
        adapter.updatePopularVideoList(videoList);
    }

    @Override
    public void populatePopularPhoto(List<NewsData> photoList) {
        if (adapter == null) return;
        adapter.updatePopularPhotoList(photoList);
    }

    @Override
    public void refreshAdapter() {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    private void loadData() {
        rlViewList.setVisibility(View.VISIBLE);
        // Always requests the "viral" tag; the result comes back through populateData or
        // showErrorPage.
        presenter.loadTopicNewsByTag("viral");
    }

    private void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Hides the to-top button near the start: first visible positions 0 and 1 hide it,
                // and position 2 or later shows it.
                if (firstVisibleItem < 2) llToTop.setVisibility(View.GONE);
                else llToTop.setVisibility(View.VISIBLE);
            }
        });

        AdapterViral.FeedNewsCallback callback = new AdapterViral.FeedNewsCallback() {
            @Override
            public void onClick(String itemLink) {
                // The article is opened with the part of the link after "/read/". For example,
                // "a/read/b" passes "b"; a link without it drops the tap.
                if (itemLink == null || !itemLink.contains("/read/")) return;
                // Only the piece between the first and second "/read/" is used, so
                // "a/read/b/read/c" opens "b".
                String[] splitLink = itemLink.split("/read/");
                Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                intent.putExtra("URL_NEWS", splitLink[1]);
                startActivity(intent);
            }

            @Override
            public void onShare(HotTopicNews item) {
                 Intent sendIntent = new Intent();
                 sendIntent.setAction(Intent.ACTION_SEND);
                 sendIntent.setType("text/plain");
                 // Shares the item's URL as plain text through the system chooser.
                 sendIntent.putExtra(Intent.EXTRA_TEXT, item.getUrl());
                 startActivity(Intent.createChooser(sendIntent, "Share via"));
            }

            @Override
            public void onBookmark(HotTopicNews dataBookmark) {
                // Bookmarking is passed straight to the presenter; this fragment keeps no bookmark
                // state.
                presenter.onBookmark(dataBookmark);
            }
        };
        // get theme color
        String colorString = SessionController.getStringFromPreference(SharedPreferencesKey.THEME_COLOR);
        int currentColor;
        // A stored value such as "#1A73E8" becomes that color; a value that Util.isNotNull
        // rejects, or one that Color.parseColor cannot read (it throws IllegalArgumentException),
        // falls back to R.color.tab_home.
        if (Util.isNotNull(colorString)) {
            try {
                currentColor = Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
                currentColor = Util.getColor(getActivity(), R.color.tab_home);
            }
        } else currentColor = Util.getColor(getActivity(), R.color.tab_home);

        // Each adapter gets the click, share and bookmark callbacks and the resolved theme color,
        // and it is built only once per view.
        adapter = new AdapterViral(getActivity(), dataViralList, callback, currentColor);
        recyclerView.setAdapter(adapter);
    }

    public void loadNewsOnPageSelected() {
        // Called when the page is selected; it fetches only if this view has not loaded yet, so
        // switching back to the page does not reload.
        if (adapter == null) loadData();
    }

}

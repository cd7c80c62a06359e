/*
 * Shows a paged feed of infographic news in a RecyclerView, with a loading/error wrapper,
 * pull-to-refresh, a shimmer placeholder and a scroll-to-top button. A first page is requested
 * from the presenter at index 0. Its result arrives in populateData, which refills dataList,
 * builds the adapter the first time and asks for three side widgets. Further pages are requested
 * by an endless-scroll listener through loadMore, using the key of the last item received as the
 * cursor. Those pages are appended in populateDataLoadMore. lastKey and isLastPage carry the
 * paging state between these calls.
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

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.adapter.AdapterInfographic;
import com.zalneza.apps.base.MvpFragment;
import com.zalneza.apps.model.pojo.EndlessRecyclerOnScrollListener;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.OnPopulateNewsListSubscriber;
import com.zalneza.apps.presenter.NewsInfographicsFragmentPresenter;
import com.zalneza.apps.view.NewsInfographicsFragmentView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.Footer;
import com.zalneza.lib.customview.LoadingAndErrorView;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

/**
 * View half of an MVP pair: the presenter drives it through the NewsInfographicsFragmentView
 * callbacks, and the fragment starts requests through presenter methods.
 */
public class NewsInfographicsFragment extends MvpFragment<NewsInfographicsFragmentPresenter> implements NewsInfographicsFragmentView {
    @BindView(R.id.mainView)
    RelativeLayout rlViewList;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.llToTop)
    LinearLayout llToTop;

    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;

    private AdapterInfographic adapter;

    private LoadingAndErrorView loadingAndErrorView;
    /**
     * Handed to AdapterInfographic when the RecyclerView is set up; both populate methods write
     * into this same list object before notifying the adapter.
     */
    private List<NewsData> dataList;
    /**
     * Set in onPause and cleared in onResume; while it is set, rvScrollListener leaves llToTop
     * alone.
     */
    private boolean isOnPause;
    private EndlessRecyclerOnScrollListener endlessRecyclerScrollListener;
    /**
     * Kept as a field so it can be removed in onDestroyView and before a replacement is added in
     * initRecyclerView.
     */
    private RecyclerView.OnScrollListener rvScrollListener;
    /**
     * When false, nothing loads in onViewCreated and the first load waits for
     * loadNewsOnPageSelected.
     */
    private boolean isLoadNewsImmediately;

    /**
     * Numeric key of the last item of the newest page, passed to presenter.loadMore as the cursor;
     * for example, a last key "845" gives lastKey 845.
     */
    private int lastKey = 0;
    /**
     * True once a page ends without a next key (or is empty): loadMore then fetches nothing.
     */
    private boolean isLastPage;
    /**
     * Page size used for both the first page and every load-more request.
     */
    private final int limitItem = 20;

    public static NewsInfographicsFragment getInstance(boolean isLoadNews) {
        NewsInfographicsFragment fragment = new NewsInfographicsFragment();
        // Kept in a field rather than in the arguments bundle.
        fragment.isLoadNewsImmediately = isLoadNews;
        return fragment;
    }

    public NewsInfographicsFragment() {
        // Allocated here so the list exists before any view or presenter callback touches it.
        dataList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_infographic, container, false);
        // ButterKnife fills the @BindView fields from this view; after unbind those fields are
        // null, which the null checks on swipeRefreshLayout below rely on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingAndErrorView = new LoadingAndErrorView(getActivity());
        // Puts rlViewList under the loading/error view; its retry button reloads the first page
        // with refresh set.
        loadingAndErrorView.addMainView(rlViewList);
        loadingAndErrorView.setOnClickRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });

        // Sends two screen names each time the view is created.
        AnalyticsController.sendScreen("Android | WP HOT TOPICT");
        AnalyticsController.sendScreen("Android | WP VIRAL");

        // Loads at once only when getInstance asked for it; otherwise loadNewsOnPageSelected
        // triggers the first load.
        if (isLoadNewsImmediately) {
            loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (rvScrollListener != null && recyclerView != null) {
            recyclerView.removeOnScrollListener(rvScrollListener);
        }

        // Dropping the adapter makes the next populateData rebuild the RecyclerView and widgets
        // for the new view, and makes loadNewsOnPageSelected load again.
        adapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (dataList != null) {
            dataList.clear();
        }

        // populateData recreates the list if it is null.
        dataList = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isOnPause = false;

        if (adapter != null) {
            // Redraws every row when the fragment comes back to the foreground.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isOnPause = true;
    }

    @OnClick(R.id.llToTop)
    public void doToTop() {
        recyclerView.smoothScrollToPosition(0);
        if (getActivity() instanceof DrawerActivity) {
            ((DrawerActivity) getActivity()).showExpend();
        }
    }

    @Override
    protected NewsInfographicsFragmentPresenter createPresenter() {
        return new NewsInfographicsFragmentPresenter(this, this, getActivity());
    }

    @Override
    public void showLoading() {
        loadingAndErrorView.setLoading();
    }

    /**
     * Shows the footer spinner and disables pull-to-refresh so a refresh cannot start while a page
     * is being appended; populateDataLoadMore and showErrorLoadMore enable it again.
     */
    @Override
    public void showLoadingLoadMore() {
        if (swipeRefreshLayout == null) {
            return;
        }

        adapter.showLoading();
        swipeRefreshLayout.setEnabled(false);
    }

    @Override
    public void showErrorLoadMore() {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setEnabled(true);

        // If the failure came from a pull-to-refresh, only the spinner is stopped; otherwise the
        // full-page loading state is cleared.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            hideLoading();
        }

        adapter.showError();
    }

    /**
     * Ends every loading state: wrapper, refresh spinner and shimmer placeholder, and reveals the
     * list.
     */
    @Override
    public void hideLoading() {
        if (swipeRefreshLayout == null) {
            return;
        }

        loadingAndErrorView.setDone();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        rlViewList.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorPage() {
        if (swipeRefreshLayout == null) {
            return;
        }
        loadingAndErrorView.setError();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        rlViewList.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
        // The to-top button is hidden as well, since no list is shown behind the error page.
        llToTop.setVisibility(View.GONE);
    }

    @Override
    public void populateData(List<NewsData> data) {
        if (swipeRefreshLayout == null) {
            return;
        }

        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (recyclerView == null) {
            return;
        }

        if (dataList == null) {
            dataList = new ArrayList<>();
        } else {
            dataList.clear();
        }

        dataList.addAll(data);

        // The adapter is built only on the first result after the view is created; the three
        // widget requests answer through populateEditorChoice, populatePopularPhoto and
        // populatePopularViral.
        if (adapter == null) {
            initRecyclerView();
            presenter.loadEditorChoice();
            presenter.loadWidgetPhoto();
            presenter.loadWidgetViral();
        } else {
            adapter.notifyDataSetChanged();
        }

        // The feed ends when a page is empty or its last item has no key. With 20 items whose last
        // key is "845", isLastPage is false and lastKey becomes 845; without that key, isLastPage
        // is true and the footer shows done.
        isLastPage = data.size() == 0 || !Util.isNotNull(data.get(data.size() - 1).getKey());
        if (data.size() > 0) {
            int pos = data.size() - 1;
            if (Util.isNotNull(data.get(pos).getKey())) {
                lastKey = Integer.parseInt(data.get(pos).getKey());
            } else {
                adapter.showDone();
            }
        } else {
            adapter.showDone();
        }

        hideLoading();

        // Announces on the application bus that the feed was filled, using the context of a bound
        // view.
        ZalnezaApplication.getBus(this.swipeRefreshLayout.getContext()).post(new OnPopulateNewsListSubscriber());


    }

    @Override
    public void populateDataLoadMore(List<NewsData> data) {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setEnabled(true);

        dataList.addAll(data);
        int ukuranlist = data.size();
        isLastPage = ukuranlist == 0 || !Util.isNotNull(data.get(ukuranlist - 1).getKey());
        if (ukuranlist > 0) {
            int pos = data.size() - 1;
            if (Util.isNotNull(data.get(pos).getKey())) {
                lastKey = Integer.parseInt(data.get(pos).getKey());
            } else {
                adapter.showDone();
            }
        } else {
            adapter.showDone();
        }
        // Redraws all rows, not only the appended range.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void populateEditorChoice(List<HotTopic> hotTopicList) {
        if (adapter == null) {
            return;
        }

        adapter.updateEditorChoiceList(hotTopicList);
    }

    @Override
    public void populatePopularViral(List<NewsData> newsList) {
        if (adapter == null) {
            return;
        }

        adapter.updatePopularViralList(newsList);
    }

    @Override
    public void populatePopularPhoto(List<NewsData> newsList) {
        if (adapter == null) {
            return;
        }

        adapter.updatePopularPhotoList(newsList);
    }

    @Override
    public void refreshAdapter() {
        if (adapter == null) {
            return;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Starts a first-page load; refresh is true for retry and pull-to-refresh, and false for the
     * initial load.
     */
    private void loadData(boolean refresh) {
        rlViewList.setVisibility(View.VISIBLE);
        // Every loadData call fetches from index 0; paging beyond the first page goes through
        // loadMore, which the scroll listener asks for again once the new first page is shown.
        if (endlessRecyclerScrollListener != null) endlessRecyclerScrollListener.reset();
        int getIndex = 0;
        presenter.loadNewsInfografis(refresh, getIndex, limitItem);
    }

    private void loadMore() {
        // Stops requests after the final page; lastKey from the previous page tells the presenter
        // where to continue.
        if (isLastPage) return;
        presenter.loadMore(lastKey, limitItem);
    }

    /**
     * Runs once per adapter, from the first populateData after view creation, and attaches three
     * scroll listeners: a to-top toggle, the endless pager and a pause-aware to-top toggle.
     */
    private void initRecyclerView() {
        Footer footer = new Footer(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // For example, with first visible row 0 or 1 the button hides, and with row 2 or
                // later it shows.
                if (firstVisibleItem < 2) {
                    llToTop.setVisibility(View.GONE);
                } else {
                    llToTop.setVisibility(View.VISIBLE);
                }
            }
        });

        AdapterInfographic.FeedNewsCallback callback = new AdapterInfographic.FeedNewsCallback() {
            @Override
            public void onClick(List<NewsData> newsData, int position) {
                Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                // Every item of the clicked list is tagged "INFOGRAFIS" and the whole list goes
                // through Global, so the detail screen receives the list and the start position.
                for (NewsData n : newsData) {
                    n.setType("INFOGRAFIS");
                }
                Global.setNewsDataList(newsData);
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }

            @Override
            public void onBookmark(HotTopicNews hotTopicNews) {
                //do nothing
            }

            @Override
            public void onShare(HotTopicNews hotTopicNews) {
                //do nothing
            }
        };

        // The theme colour comes from the THEME_COLOR preference. A value such as "#FF0000" is
        // used as is; an empty value, or a value Color.parseColor rejects with
        // IllegalArgumentException, falls back to R.color.tab_home.
        int colorDefault = Util.getColor(getActivity(), R.color.tab_home);

        String colorInString = SessionController.getStringFromPreference(SharedPreferencesKey.THEME_COLOR);
        int colorTheme;
        if (Util.isNotNull(colorInString)) {
            try {
                colorTheme = Color.parseColor(colorInString);
            } catch (IllegalArgumentException e) {
                colorTheme = colorDefault;
            }
        } else {
            colorTheme = colorDefault;
        }

        adapter = new AdapterInfographic(getActivity(), dataList, callback, colorTheme, footer);
        recyclerView.setAdapter(adapter);

        // The page number it passes is ignored; paging relies only on lastKey and isLastPage.
        this.endlessRecyclerScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                loadMore();
            }
        };
        recyclerView.addOnScrollListener(this.endlessRecyclerScrollListener);

        if (this.rvScrollListener != null) {
            recyclerView.removeOnScrollListener(this.rvScrollListener);
        }

        this.rvScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isOnPause) {
                    return;
                }

                int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                // The button is left as it is while the list is empty.
                if (dataList.size() > 0) {
                    if (firstVisibleItem < 2) {
                        llToTop.setVisibility(View.GONE);
                    } else {
                        llToTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(rvScrollListener);
    }

    /**
     * Loads only if no adapter has been built since the view was created, so selecting the page
     * again does not refetch.
     */
    public void loadNewsOnPageSelected() {
        if (adapter == null) {
            loadData(false);
        }
    }

}

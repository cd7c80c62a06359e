/*
 * Shows one channel's news feed in a RecyclerView, with pull-to-refresh, a shimmer placeholder
 * while loading and a to-top button. A factory method sets the channel, parent channel and colour,
 * and picks the main feed, latest-news or a sub-channel mode (photo, video or infographic). The
 * first page is requested in onViewCreated or later through loadNewsOnPageSelected. The presenter
 * answers through the NewsFragmentView callbacks: the first populateData builds the adapter and
 * starts the side-section requests, and each section's answer is handed to the adapter. Scrolling
 * to the end or tapping the footer requests the next page, using the last item's key as the
 * cursor.
 */
package com.zalneza.apps.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.livefront.bridge.Bridge;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.activity.WebviewNoHandleActivity;
import com.zalneza.apps.adapter.AdapterFeedNews;
import com.zalneza.apps.base.MvpFragment;
import com.zalneza.apps.model.pojo.BeritaAndaCookiesRealm;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.EndlessRecyclerOnScrollListener;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.LiveStream;
import com.zalneza.apps.model.pojo.LiveStreamVideoSubscriber;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.OnPopulateNewsListSubscriber;
import com.zalneza.apps.model.pojo.Shortcut;
import com.zalneza.apps.model.pojo.TrandingTopic;
import com.zalneza.apps.presenter.NewsFragmentPresenter;
import com.zalneza.apps.view.NewsFragmentView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.Footer;
import com.zalneza.lib.customview.LoadingAndErrorView;
import com.squareup.otto.Subscribe;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

public class NewsFragment extends MvpFragment<NewsFragmentPresenter> implements
		NewsFragmentView, SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Sub-channel type values, compared ignoring case; loadNews sends any non-empty type other
	 * than the photo one to the video request.
	 */
	public static final String SUB_CHANNEL_VIDEO = "SUB_CHANNEL_VIDEO";
	public static final String SUB_CHANNEL_FOTO = "SUB_CHANNEL_FOTO";
	public static final String SUB_CHANNEL_INFOGRAFIS = "SUB_CHANNEL_INFOGRAFIS";
	@BindView(R.id.mainView)
	RelativeLayout mainView;
	@BindView(R.id.pullLoadMoreRecyclerView)
	RecyclerView recyclerViewNews;
	@BindView(R.id.shimmer_layout)
	ShimmerLayout shimmerLayout;

	/**
	 * Parent channel, whose id selects popular news in loadOtherAPIs; only the first factory sets
	 * it apart from the channel itself.
	 */
	Channel chanelParent;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.llView)
	LinearLayout llView;
	@BindView(R.id.llToTop)
	LinearLayout llToTop;
	/**
	 * Set by a factory method and, after recreation, read back from the "CHANNEL" entry of the
	 * saved state.
	 */
	private Channel channel;

	/**
	 * Accent colour, handed to the adapter in initRecyclerView.
	 */
	private int color;
	private LoadingAndErrorView loadingAndErrorView;

	/**
	 * Null until the first populateData. Most populate callbacks drop their data while it is null,
	 * and onDestroyView clears it so the next view builds a new one.
	 */
	private AdapterFeedNews adapter;
	/**
	 * Paging cursor: the numeric key of the last item received, sent with presenter.loadMore.
	 */
	private int lastKey = 0;
	private int lastItem = 0;
	/** True once a page ends without a next key (or is empty): loadMore then fetches nothing. */
	private boolean isLastPage;
	/**
	 * Page size for loadNews and loadMore, and also the list size loadMore needs before it asks
	 * for another page.
	 */
	private final int limitItem = 20;
	/**
	 * Set only by the second factory; when true, the first page loads in onViewCreated even if
	 * isLoadNewsImmediately is false.
	 */
	private boolean isTerkini;
	/**
	 * When false and isTerkini is also false, the first load waits for loadNewsOnPageSelected.
	 */
	private boolean isLoadNewsImmediately;
	private EndlessRecyclerOnScrollListener endlessRecyclerScrollListener;
	private RecyclerView.OnScrollListener rvScrollListener;
	private List<NewsData> newsDataList = new ArrayList<>();
	private boolean isOnPause;
	/**
	 * Non-null only from the third factory. When set, loadNews uses the photo or video request,
	 * loadMore does nothing and populateData ends paging.
	 */
	private String SUB_CHANNEL_TYPE;

	/**
	 * Keeps the channel and its parent separate; isTerkini stays false and no sub-channel type is
	 * set.
	 */
	public static NewsFragment getInstance(Channel channel, Channel channelParent, int color,
			boolean isLoadNewsImmediately) {
		NewsFragment fragment = new NewsFragment();
		fragment.channel = channel;

		fragment.chanelParent = channelParent;

		fragment.color = color;
		fragment.isLoadNewsImmediately = isLoadNewsImmediately;
		return fragment;
	}

	/**
	 * Uses the channel as its own parent, with no sub-channel type.
	 */
	public static NewsFragment getInstance(Channel channel, int colorChannel, boolean isTerkini, boolean isLoadNewsImmediately) {
		NewsFragment fragment = new NewsFragment();
		fragment.channel = channel;
		fragment.chanelParent = channel;
		fragment.color = colorChannel;
		fragment.isTerkini = isTerkini;

		fragment.isLoadNewsImmediately = isLoadNewsImmediately;

		fragment.adapter = null;
		return fragment;
	}

	/**
	 * Uses the channel as its own parent and fixes the sub-channel type, which switches off
	 * paging.
	 */
	public static NewsFragment getInstance(Channel channel, int colorChannel, String SUB_CHANNEL_TYPE, boolean isLoadNewsImmediately) {
		NewsFragment fragment = new NewsFragment();
		fragment.channel = channel;
		fragment.chanelParent = channel;
		fragment.color = colorChannel;
		fragment.SUB_CHANNEL_TYPE = SUB_CHANNEL_TYPE;
		fragment.isLoadNewsImmediately = isLoadNewsImmediately;
		return fragment;
	}

	/**
	 * Only the two channels are written under keys that onViewCreated reads back;
	 * Bridge.saveInstanceState then gets the same bundle after super has written to it.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("CHANNEL", channel);
		outState.putParcelable("CHANNEL_PARENT", chanelParent);
		super.onSaveInstanceState(outState);
		Bridge.saveInstanceState(this, outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_news1, container, false);
		// Fills the @BindView fields and the llToTop click handler from the inflated view; the
		// returned binding can later set those fields to null again with unbind.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A recreated fragment has lost the channels its factory set, so they are read back from
		// the bundle written in onSaveInstanceState.
		if (savedInstanceState != null) {
			channel = savedInstanceState.getParcelable("CHANNEL");
			chanelParent = savedInstanceState.getParcelable("CHANNEL_PARENT");
		}

		loadingAndErrorView = new LoadingAndErrorView(getActivity());
		loadingAndErrorView.addMainView(mainView);

		// Retry reloads as a refresh.
		loadingAndErrorView.setOnClickRetry(v -> loadNews(true));
		swipeRefreshLayout.setOnRefreshListener(this);
		// Integer third of the screen height, so a 1800 px screen needs a 600 px pull.
		swipeRefreshLayout.setDistanceToTriggerSync(ZalnezaApplication.getInstance().getScreenHeight() / 3);
		if (isTerkini || isLoadNewsImmediately) loadNews(false);

		// Any exception from the analytics call, including one from a null channel, is printed and
		// ignored, so the view still comes up.
		try {
			AnalyticsController.sendScreen("Android | " + channel.getChannelName());
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	@Override
	public void onResume() {
		super.onResume();
		// Rebinds every visible row when the screen returns, and re-enables the to-top updates.
		if (adapter != null) adapter.notifyDataSetChanged();
		isOnPause = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// While paused the scroll listener leaves llToTop as it is.
		isOnPause = true;
		pausePlayer();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the adapter makes the next populateData build a new one and makes
		// loadNewsOnPageSelected fetch a fresh first page.
		if (adapter != null) adapter.nullifyGlobalVariables();
		adapter = null;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (rvScrollListener != null && recyclerViewNews != null)
			recyclerViewNews.removeOnScrollListener(rvScrollListener);

		if (newsDataList != null)
			newsDataList.clear();
		newsDataList = null;

		channel = null;
		chanelParent = null;
	}

	@Override
	protected NewsFragmentPresenter createPresenter() {
		return new NewsFragmentPresenter(this, this, getActivity());
	}

	/**
	 * endlessRecyclerScrollListener exists only after initRecyclerView, so a refresh before the
	 * first data arrives has nothing to reset.
	 */
	@Override
	public void onRefresh() {
		if (endlessRecyclerScrollListener != null) endlessRecyclerScrollListener.reset();
		loadNews(true);
	}

	/**
	 * Same as onRefresh, for callers outside the swipe gesture.
	 */
	public void refresh() {
		if (endlessRecyclerScrollListener != null) endlessRecyclerScrollListener.reset();
		loadNews(true);
	}

	@Override
	public void showLoading() {
		// The null checks in these callbacks cover answers that arrive after unbind has set the
		// bound views to null.
		if (llView == null)
			return;
		loadingAndErrorView.setDone();
		llView.setVisibility(View.GONE);
	}

	@Override
	public void showLoadingLoadMore() {
		if (swipeRefreshLayout == null)
			return;
		adapter.showLoading();
		swipeRefreshLayout.setEnabled(false);
	}
	@Override
	public void hideLoading() {

		if (llView == null)
			return;
		loadingAndErrorView.setDone();
		llView.setVisibility(View.VISIBLE);

		shimmerLayout.stopShimmerAnimation();
		shimmerLayout.setVisibility(View.GONE);
	}

	@Override
	public void showErrorPage() {
		if (shimmerLayout == null)
			return;
		shimmerLayout.stopShimmerAnimation();
		shimmerLayout.setVisibility(View.GONE);

		llView.setVisibility(View.VISIBLE);
		loadingAndErrorView.setError();
		llToTop.setVisibility(View.GONE);
	}

	@Override
	public void showErrorLoadMore() {
		if (swipeRefreshLayout == null)
			return;
		swipeRefreshLayout.setEnabled(true);
		if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
		else hideLoading();
		adapter.showError();
	}

	@Override
	public void populateData(List<NewsData> newses, boolean isRefresh) {
		if (swipeRefreshLayout == null)
			return;
		if (swipeRefreshLayout.isRefreshing()) {
			swipeRefreshLayout.setRefreshing(false);
		}
		// The list is null after onDestroy.
		if (newsDataList == null) {
			newsDataList = new ArrayList<>();
		} else {
			newsDataList.clear();
		}

		newsDataList.addAll(newses);

		// Infographic sub-channels never start the side-section requests.
		boolean isLoadAPIOther = true;
		if (Util.isNotNull(SUB_CHANNEL_TYPE)) {
			if (SUB_CHANNEL_TYPE.equalsIgnoreCase(SUB_CHANNEL_INFOGRAFIS)){
				isLoadAPIOther = false;
			}
		}
		// On the first data the list and its listeners are built and the side sections start;
		// after that, side sections reload only on a refresh.
		if (adapter == null) {
			initRecyclerView();
			if (isLoadAPIOther)
				loadOtherAPIs();
		} else {
			if (isRefresh && isLoadAPIOther)
				loadOtherAPIs();
			adapter.notifyDataSetChanged();
		}

		int size = newses.size();
		isLastPage = size == 0 || !Util.isNotNull(newses.get(size - 1).getKey());
		// Only the main feed pages. The last item's key becomes the cursor for loadMore, for
		// example a key of "12345" gives lastKey 12345. A missing key, an empty page or a
		// sub-channel ends paging.
		if (size > 0 && !Util.isNotNull(SUB_CHANNEL_TYPE)) {
			if (Util.isNotNull(newses.get(size - 1).getKey())) {
				lastKey = Integer.parseInt(newses.get(size - 1).getKey());
			} else {
				adapter.showDone();
			}
		} else {
			adapter.showDone();
		}

		// Posts OnPopulateNewsListSubscriber on the app bus so that subscribers learn the feed has
		// been filled.
		hideLoading();
		ZalnezaApplication.getBus(swipeRefreshLayout.getContext()).post(new OnPopulateNewsListSubscriber());
	}

	@Override
	public void populateDataLoadMore(List<NewsData> newses) {
		if (swipeRefreshLayout == null)
			return;
		swipeRefreshLayout.setEnabled(true);
		newsDataList.addAll(newses);

		int size = newses.size();
		isLastPage = size == 0 || !Util.isNotNull(newses.get(size - 1).getKey());
		if (size > 0) {
			if (Util.isNotNull(newses.get(size - 1).getKey())) {
				lastKey = Integer.parseInt(newses.get(size - 1).getKey());
			} else {
				adapter.showDone();
			}
		} else {
			adapter.showDone();
		}

		adapter.notifyDataSetChanged();
	}

	@Override
	public void populateShortcuts(List<Shortcut> shortcuts) {
		if (adapter == null) return;
		adapter.updateShortcutsData(shortcuts);
	}

	@Override
	public void populateHeadlineNews(List<NewsData> newses) {
		if (adapter == null) return;
		adapter.updateHeadlineNews(newses);
	}

	@Override
	public void populateSepakbola2018News(List<NewsData> newses) {
		if (adapter == null) return;
		adapter.updateSepakbola2018News(newses);
	}

	@Override
	public void populatePopularNews(List<NewsData> newses) {
		if (adapter == null) return;
		adapter.updatePopularNews(newses);
	}

	@Override
	public void populateViralNews(List<NewsData> newses) {
		if (adapter == null) return;
		adapter.updateViralNews(newses);
	}

	@Override
	public void populateTopicNews(List<TrandingTopic> newses) {
		if (adapter == null) return;
		adapter.updateTopicNews(newses);

	}

	@Override
	public void populatePhotoData(List<NewsData> newses) {
		if (adapter == null) return;
		adapter.updatePhotoData(newses);

	}

	@Override
	public void populateVideoData(List<NewsData> newses) {
		if (adapter == null) return;
		adapter.updateVideoData(newses);

	}

	@Override
	public void populateEditorChoiceData(List<HotTopic> news) {
		if (adapter == null) return;
		adapter.updateEditorChoiceData(news);

	}

	@Override
	public void populate120hoursData(List<NewsData> news) {
		if (adapter == null) return;
		adapter.update120hoursData(news);
	}

	@Override
	public void populateRecommendationData(List<NewsData> news) {
		if (adapter == null) return;
		adapter.updateRecommendationData(news);
	}

	@Override
	public void showLiveStream(LiveStream liveStream) {
		if (adapter == null) return;
		adapter.updateLiveStream(liveStream);
	}

	@Override
	public void onHeadlineNewsEmpty() {
		if (adapter == null) return;
		adapter.checkHeadlineNewsEmpty();
	}

	@OnClick(R.id.llToTop)
	public void doToTop() {
		recyclerViewNews.smoothScrollToPosition(0);
		if (getActivity() instanceof DrawerActivity)
			((DrawerActivity) getActivity()).showExpend();
	}


	/**
	 * Photo type gets loadNewsPhoto, any other sub-channel type gets loadNewsVideo, and the main
	 * feed gets loadNews with a page of limitItem.
	 */
	private void loadNews(boolean isRefresh) {
		if (Util.isNotNull(SUB_CHANNEL_TYPE)) {
			if (SUB_CHANNEL_TYPE.equalsIgnoreCase(SUB_CHANNEL_FOTO)) {
				presenter.loadNewsPhoto(isRefresh, channel);
			} else {
				presenter.loadNewsVideo(isRefresh, channel);
			}
		} else
			presenter.loadNews(isRefresh, channel, limitItem);
	}

	/**
	 * Reached from the endless scroll listener and from a tap on the footer.
	 */
	private void loadMore() {
		if (Util.isNotNull(SUB_CHANNEL_TYPE))
			return;

		// Offset grows before the check, so the first call sends 20 and the second sends 40.
		lastItem = lastItem + limitItem;

		// Fewer than 20 items means the first page was already short, and a page without a next
		// key was the last, so no further page is requested and pull-to-refresh stays on.
		if (newsDataList.size() >= limitItem && !isLastPage)
			presenter.loadMore(channel, lastKey, lastItem, limitItem);
		else {
			// When nothing is fetched, the footer spinner is hidden and pull-to-refresh is enabled
			// again.
			if (swipeRefreshLayout == null)
				return;
			adapter.hideLoading();
			swipeRefreshLayout.setEnabled(true);
		}
	}

	/**
	 * Headline is requested except for photo and video sub-channels and for channel id 620, which
	 * get an empty headline list straight away.
	 */
	private void loadOtherAPIs() {

		boolean isLoadOtherApis = true;
		if (Util.isNotNull(SUB_CHANNEL_TYPE)) {
			if (SUB_CHANNEL_TYPE.equalsIgnoreCase(SUB_CHANNEL_FOTO) || SUB_CHANNEL_TYPE.equalsIgnoreCase(SUB_CHANNEL_VIDEO)) {
				isLoadOtherApis = false;
			}
		} else if (channel.getChannelId() == 620) {
			isLoadOtherApis = false;
		}

		if (isLoadOtherApis)
			presenter.loadHeadline(channel.getChannelId(), channel.getChannelType());
		else
			adapter.updateHeadlineNews(new ArrayList<>());

		// Only the channel whose id matches Channel.WP also requests shortcuts and the live
		// stream.
		if (channel.getChannelId() == Channel.WP.getChannelId()) {
			presenter.loadShortcuts();
			presenter.loadLiveStream();
		}

		presenter.loadPialaDunia2018Data();
		// Popular news is chosen by the parent channel's id, not by the channel's own id.
		presenter.loadPopularData(chanelParent.getChannelId());
		presenter.loadViralData("viral");
		presenter.loadTopicsData();
		presenter.loadPhotoData();
		presenter.loadVideoData();
		presenter.loadEditorChoiceData();
		// Recommendations wait for RealmController's cookie tally and are requested in its
		// onFinish callback.
		RealmController.getInstance().calculateBeritaAndaCookies(new RealmController.CalculateBeritaAndaCookiesListener() {
			@Override
			public void onFinish(BeritaAndaCookiesRealm beritaAndaCookiesRealm) {
				presenter.loadRecommendation(beritaAndaCookiesRealm);
			}
		});
	}

	/**
	 * Called from populateData while the adapter is null; it sets up the layout manager, footer,
	 * adapter and both scroll listeners.
	 */
	private void initRecyclerView() {

		final Footer footer = new Footer(getActivity());
		footer.setVisibility(View.VISIBLE);
		footer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});

		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerViewNews.setLayoutManager(layoutManager);

		AdapterFeedNews.FeedNewsCallback callback = new AdapterFeedNews.FeedNewsCallback() {

			@Override
			public void onClick(List<NewsData> newsDataList, int position) {
				Intent detailIntent = new Intent(getActivity(), DetailNewsActivity.class);
				if ("HIGHEND_NEWS".equalsIgnoreCase(channel.getChannelType())) {
					detailIntent.putExtra("URL_NEWS", newsDataList.get(position).getContentId());
					detailIntent.putExtra("URL_TYPE", "HIGHEND");
					if (Util.isNotNull(SUB_CHANNEL_TYPE)) {
						if (SUB_CHANNEL_TYPE.equalsIgnoreCase(SUB_CHANNEL_FOTO))
							detailIntent.putExtra("URL_TYPE", "PHOTO");
						else
							detailIntent.putExtra("URL_TYPE", "VIDEO");
					}
				} else {
					Global.setNewsDataList(newsDataList);
					detailIntent.putExtra("POSITION", position);
				}

				startActivity(detailIntent);
			}

			@Override
			public void onClickShortcut(Shortcut shortcut) {
				if (shortcut.getType().equals("web")) {
					Bundle bundle = new Bundle();
					bundle.putString("URL", shortcut.getUrl());
					WebviewNoHandleActivity.getInstance(requireActivity(), bundle);
				} else {
					((DrawerActivity) requireActivity()).navigateToChannel(Integer.parseInt(shortcut.getId()), shortcut.getName());
				}
			}

			@Override
			public void onShare(NewsData data) {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, data.getUrl());
				startActivity(Intent.createChooser(shareIntent, "Share via"));
			}

			@Override
			public void onBookmark(NewsData data) {
				// The presenter gets the adapter as well as the item.
				presenter.onBookmark(data, adapter);
			}

		};

		adapter = new AdapterFeedNews(newsDataList, channel, callback, getContext(), getActivity(), footer, color);
		recyclerViewNews.setAdapter(adapter);

		// Paging trigger; onRefresh and refresh call its reset before they reload.
		endlessRecyclerScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
			@Override
			public void onLoadMore(int current_page) {
				loadMore();
			}
		};
		recyclerViewNews.addOnScrollListener(endlessRecyclerScrollListener);

		// An earlier to-top listener is removed first, so at most one of this fragment's to-top
		// listeners is attached to the list.
		if (rvScrollListener != null)
			recyclerViewNews.removeOnScrollListener(rvScrollListener);
		rvScrollListener = new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				if (isOnPause) return;

				int scrolledItemPosition = layoutManager.findFirstVisibleItemPosition();
				if (newsDataList.size() > 0) {
					// The button shows once the first visible row is index 2 or later (hidden at 0
					// or 1), and only while the list has items.
					if (scrolledItemPosition < 2) {
						llToTop.setVisibility(View.GONE);
					} else {
						llToTop.setVisibility(View.VISIBLE);
					}
				}
			}
		};
		recyclerViewNews.addOnScrollListener(rvScrollListener);
	}

	/**
	 * If no adapter exists yet, the first page is fetched; otherwise an existing live-stream
	 * player is resumed.
	 */
	public void loadNewsOnPageSelected() {
		if (adapter == null) {
			loadNews(false);
		} else if (adapter.getLiveStreamCallback() != null) {
			adapter.getLiveStreamCallback().onResume();
			Log.e("NewsFragment", "resume player " + channel.getChannelName());
		}
	}

	@Subscribe
	public void onVideoSubscriber(LiveStreamVideoSubscriber liveStreamVideoSubscriber) {
		if (adapter != null && adapter.getLiveStreamCallback() != null) {
			adapter.getLiveStreamCallback().onResume();
		}
	}

	/**
	 * Also called from onPause; it pauses the live-stream player when the adapter has one.
	 */
	public void pausePlayer() {
		Log.e("NewsFragment", "pause Player " + channel.getChannelName());
		if (adapter != null && adapter.getLiveStreamCallback() != null) {
			adapter.getLiveStreamCallback().onPause();
		}
	}
}

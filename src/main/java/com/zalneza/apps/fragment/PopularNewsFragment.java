/*
 * Builds a scrolling page of seven channel sections, each showing up to three news items with a
 * more/less toggle, for either the popular page or the 120 page as chosen by the TAG_PAGE
 * argument. init inflates one section per Popular120Model, wires up its RecyclerView, button and
 * LoadingAndErrorView, and asks the presenter for each channel's data. The first two sections also
 * request a photo slider widget and a video slider widget. The presenter answers through the
 * PopularNewsFragmentView callbacks, which find the section by channel id with getItemView, so
 * every callback relies on init having filled viewItemList. init runs on pull-to-refresh, and from
 * loadNewsOnPageSelected while the page is still empty.
 */
package com.zalneza.apps.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.adapter.AdapterNewsPopular;
import com.zalneza.apps.base.MvpFragment;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.Popular120Model;
import com.zalneza.apps.presenter.PopularNewsFragmentPresenter;
import com.zalneza.apps.view.PopularNewsFragmentView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.LoadingAndErrorView;
import com.zalneza.lib.customview.Widget120HView;
import com.zalneza.lib.customview.WidgetPhotoSliderView;
import com.zalneza.lib.customview.WidgetVideoSliderView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

public class PopularNewsFragment extends MvpFragment<PopularNewsFragmentPresenter> implements PopularNewsFragmentView {

  /**
   * These are the values of the TAG_PAGE argument. They are compared case-insensitively and choose
   * both the analytics screen name and which presenter load runs.
   */
  public static final String TAG_PAGE_POPULAR = "TAG_PAGE_POPULAR";
  public static final String TAG_PAGE_120 = "TAG_PAGE_120";

  @BindView(com.izooto.R.id.coordinator)
  CoordinatorLayout coordinator;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(com.izooto.R.id.scrollView)
  NestedScrollView scrollView;
  @BindView(R.id.llView)
  LinearLayout llView;
  @BindView(R.id.llToTop)
  LinearLayout llToTop;
  @BindView(R.id.shimmer_layout)
  ShimmerLayout shimmerLayout;

  private ArrayList<Popular120Model> viewItemList;
  private Widget120HView widget120HView;
  private WidgetPhotoSliderView widgetPhotoSliderView;
  private WidgetVideoSliderView widgetVideoSliderView;
  /**
   * Set in onViewCreated from the arguments. A null, empty or unknown value falls back to the
   * popular loader in loadData and sends no screen event.
   */
  private String TAG_PAGE;

  public PopularNewsFragment() {
  }

  /**
   * The bundle goes through setArguments so that TAG_PAGE survives when the framework recreates
   * the fragment.
   */
  public static PopularNewsFragment getInstance(Bundle bundle) {
    PopularNewsFragment popularNewsFragment = new PopularNewsFragment();
    popularNewsFragment.setArguments(bundle);
    return popularNewsFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_news_popular, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle bundle = getArguments();
    TAG_PAGE = (bundle == null) ? "" : bundle.getString("TAG_PAGE");

    // A refresh rebuilds every section from scratch. The spinner stops in populateData as soon as
    // any one channel delivers its list.
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        init();
      }
    });
    if (TAG_PAGE_POPULAR.equalsIgnoreCase(TAG_PAGE)) {
      AnalyticsController.sendScreen("Android | WP Populer");
    } else if (TAG_PAGE_120.equalsIgnoreCase(TAG_PAGE)) {
      AnalyticsController.sendScreen("Android  | WP 120H");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (viewItemList != null) viewItemList.clear();
    viewItemList = null;
  }

  public void init() {
    // Old sections are removed first so that a refresh does not stack duplicates. viewItemList is
    // then replaced, so lookups in getItemView see only the new items.
    llView.removeAllViews();

    viewItemList = new ArrayList<>();
    // Order matters: index 0 (news) also gets the photo slider and index 1 (finance) gets the
    // video slider.
    viewItemList.add(new Popular120Model(getString(R.string.menu_news), Channel.NEWS));
    viewItemList.add(new Popular120Model(getString(R.string.menu_finance), Channel.FINANCE));
    viewItemList.add(new Popular120Model(getString(R.string.menu_lifestyle), Channel.LIFESTYLE));
    viewItemList.add(new Popular120Model(getString(R.string.menu_celebrity), Channel.CELEBRITY));
    viewItemList.add(new Popular120Model(getString(R.string.menu_bola), Channel.BOLA));
    viewItemList.add(new Popular120Model(getString(R.string.menu_sport), Channel.SPORTS));
    viewItemList.add(new Popular120Model(getString(R.string.menu_techno), Channel.TECHNO));

    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    int i = 0;
    for (final Popular120Model item : viewItemList) {
      // region inflate layout
      View convertView = layoutInflater.inflate(R.layout.view_120_populer_item, null);
      item.setRlNewsChannel((RelativeLayout) convertView.findViewById(R.id.rlNewsChannel));
      item.setRvNewsChannel((RecyclerView) convertView.findViewById(R.id.rvNewsChannel));
      item.setBtnMoreLessNews((Button) convertView.findViewById(R.id.btnMoreLessNews));
      item.setLlWidget((LinearLayout) convertView.findViewById(R.id.llWidget));
      // endregion

      item.getBtnMoreLessNews().setTypeface(Util.getRegularCustomFont(getContext()));

      item.getBtnMoreLessNews().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The adapter exists only after populateData has run for this channel, so taps before
          // then do nothing.
          if (item.getAdapter() == null) return;
          // The adapter's row count decides the state. Three or fewer rows counts as collapsed and
          // expands to the full list; more rows shrink back to the first three and scroll to the
          // section's top. With 8 items, the first tap shows 8 rows and the second returns to 3.
          if (item.getAdapter().getItemCount() <= 3) {
            item.getAdapter().setNewsList(item.getNewsList());
            item.getBtnMoreLessNews().setText(view.getContext().getString(R.string.btn_less));
          } else {
            item.getAdapter().setNewsList(item.getNewsList().subList(0, 3));
            item.getBtnMoreLessNews().setText(view.getContext().getString(R.string.btn_more));
            getActivity().runOnUiThread(new Runnable() {
              public void run() {
                scrollView.scrollTo(0, item.getRlNewsChannel().getTop());
              }
            });
          }
        }
      });

      LinearLayoutManager llm = new LinearLayoutManager(getActivity());
      item.getRvNewsChannel().setLayoutManager(llm);
      // Nested scrolling is off and the list is not focusable, so only the outer NestedScrollView
      // scrolls and it does not jump to the list when the list could take focus.
      item.getRvNewsChannel().setHasFixedSize(true);
      item.getRvNewsChannel().setNestedScrollingEnabled(false);
      item.getRvNewsChannel().setFocusable(false);

      LoadingAndErrorView loadingAndErrorView = new LoadingAndErrorView(getActivity());
      // The loading/error view wraps the section's RelativeLayout, and its retry reloads only this
      // channel.
      loadingAndErrorView.addMainView(item.getRlNewsChannel());
      loadingAndErrorView.setOnClickRetry(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          loadData(item.getChannel());
        }
      });
      item.setLoading(loadingAndErrorView);

      // i counts sections, so the photo widget belongs to the first channel and the video widget
      // to the second. Their results come back through populateWidgetPhoto and
      // populateWidgetVideo.
      if (i == 0) {
        widgetPhotoSliderView = new WidgetPhotoSliderView(getActivity());
        widgetPhotoSliderView.setWidgetTitle(getString(R.string.text_foto_populer).toUpperCase());
        presenter.loadWidgetPhoto(item.getChannel());
      }
      if (i == 1) {
        widgetVideoSliderView = new WidgetVideoSliderView(getActivity());
        widgetVideoSliderView.setWidgetTitle(getString(R.string.text_video_populer).toUpperCase());
        presenter.loadWidgetVideo(item.getChannel());
      }

      i++;
      llView.addView(convertView);
      // Each section requests its data right after it is added, so each init starts seven loads.
      loadData(item.getChannel());
    }

    scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The back-to-top button appears only once the page has scrolled more than 320 pixels; at
        // exactly 320 it stays hidden.
        if (scrollY <= 320)
          llToTop.setVisibility(View.GONE);
        else
          llToTop.setVisibility(View.VISIBLE);
      }
    });
  }

  public void loadData(Channel channel) {
    if (TAG_PAGE_POPULAR.equalsIgnoreCase(TAG_PAGE)) {
      presenter.loadPopulerData(channel);
    } else if (TAG_PAGE_120.equalsIgnoreCase(TAG_PAGE)) {
      presenter.loadData120(channel);
    } else
      presenter.loadPopulerData(channel);
  }

  @OnClick(R.id.llToTop)
  public void doToTop() {
    scrollView.scrollTo(0, 0);
  }

  @Override
  protected PopularNewsFragmentPresenter createPresenter() {
    return new PopularNewsFragmentPresenter(this, this, getActivity());
  }

  @Override
  public void showLoading(Channel channel) {
    // showLoading also marks the section done and hides the whole refresh layout until hideLoading
    // or showErrorPage shows it again.
    Popular120Model item = getItemView(channel.getChannelId());
    if (item != null) item.getLoading().setDone();

    swipeRefreshLayout.setVisibility(View.GONE);
  }

  @Override
  public void hideLoading(Channel channel) {
    Popular120Model item = getItemView(channel.getChannelId());
    if (item != null) item.getLoading().setDone();

    swipeRefreshLayout.setVisibility(View.VISIBLE);
    // hideLoading and showErrorPage both end the page-wide shimmer, so the first channel to finish
    // or fail reveals the content.
    shimmerLayout.stopShimmerAnimation();
    shimmerLayout.setVisibility(View.GONE);
  }

  @Override
  public void showErrorPage(Channel channel) {
    shimmerLayout.stopShimmerAnimation();
    shimmerLayout.setVisibility(View.GONE);
    swipeRefreshLayout.setVisibility(View.VISIBLE);
    Popular120Model item = getItemView(channel.getChannelId());
    if (item != null) item.getLoading().setError();
  }

  @Override
  public void populateData(List<NewsData> list, Channel channel) {
    // swipeRefreshLayout is null after unbind, so this check covers a result that arrives late.
    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(false);
    }
    AdapterNewsPopular.FeedNewsCallback callback = new AdapterNewsPopular.FeedNewsCallback() {
      @Override
      public void onClick(List<NewsData> list, int position) {
        try {
          // The part after "/read/" becomes the detail key. A URL without that segment makes
          // url[1] throw, and the catch logs it, so the tap is ignored.
          String[] url = list.get(position).getUrl().split("/read/");
          Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
          intent.putExtra("URL_NEWS", url[1]);
          startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onShare(NewsData news) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, news.getUrl());
        startActivity(Intent.createChooser(shareIntent, "Share via"));
      }

      @Override
      public void onBookmark(NewsData news, Channel channel) {
        presenter.onBookmark(news, channel);
      }
    };

    Popular120Model item = getItemView(channel.getChannelId());
    // Results for a channel id that is not in viewItemList are dropped.
    if (item == null) return;
    item.setNewsList(list);
    // The adapter starts collapsed: a list of 3 or more items shows its first three, and a shorter
    // list shows everything. For example, 10 items give 3 rows and 2 items give 2 rows.
    if (item.getNewsList().size() < 3) {
      item.setAdapter(new AdapterNewsPopular(getActivity(), item.getNewsList(), channel, TAG_PAGE, callback));
    } else {
      item.setAdapter(new AdapterNewsPopular(getActivity(), item.getNewsList().subList(0, 3), channel, TAG_PAGE, callback));
    }
    item.getRvNewsChannel().setAdapter(item.getAdapter());
  }

  @Override
  public void refreshAdapter(Channel channel) {
    Popular120Model item = getItemView(channel.getChannelId());
    // Redraws the channel's current rows, which requires populateData to have set an adapter for
    // that channel.
    if (item != null) item.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void populateWidget120(List<NewsData> list, Channel channel) {
    Popular120Model item = getItemView(channel.getChannelId());
    // The shared widget receives the list before the item check, and then moves into the section's
    // llWidget after whatever was there is removed.
    widget120HView.setList(list);
    if (item != null) {
      item.getLlWidget().removeAllViews();
      item.getLlWidget().addView(widget120HView);
      item.getLlWidget().setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void populateWidgetPhoto(List<NewsData> list, Channel channel) {
    Popular120Model item = getItemView(channel.getChannelId());
    widgetPhotoSliderView.setList(list);
    if (item != null) {
      item.getLlWidget().removeAllViews();
      item.getLlWidget().addView(widgetPhotoSliderView);
      item.getLlWidget().setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void populateWidgetVideo(List<NewsData> list, Channel channel) {
    Popular120Model item = getItemView(channel.getChannelId());
    widgetVideoSliderView.setList(list);
    if (item != null) {
      item.getLlWidget().removeAllViews();
      item.getLlWidget().addView(widgetVideoSliderView);
      item.getLlWidget().setVisibility(View.VISIBLE);
    }
  }

  /**
   * Finds the item whose channel has the given channel id.
   */
  private Popular120Model getItemView(int channelId) {
    // A linear scan over the seven items that returns the first match, or null if none matches.
    // viewItemList is null before init and after onDestroy.
    for (Popular120Model item : viewItemList) {
      if (item.getChannel().getChannelId() == channelId) return item;
    }
    return null;
  }

  public void loadNewsOnPageSelected() {
    // The child count shows whether init has already run, so a page that is shown again keeps its
    // sections instead of reloading them.
    if (llView != null && llView.getChildCount() == 0) {
      init();
    }
  }
}

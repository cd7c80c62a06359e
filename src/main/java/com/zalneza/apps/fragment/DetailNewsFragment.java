/*
 * Shows one article, photo gallery or video page inside a pager-hosted detail screen.
 * onViewCreated reads the arguments and either asks the presenter for content by URL_TYPE and the
 * URL_NEWS key, or fills the header from a NewsData parcel and derives that key. The presenter
 * answers through the view callbacks, which fill the header and render body HTML in a WebView
 * after injecting CSS, scripts and an image-click bridge. Long articles page through a sliding
 * window of four sub-page buttons tracked by startIndex. Links tapped in either WebView open tag,
 * topic, detail or browser screens, and popular widgets arrive as Otto bus events.
 */
package com.zalneza.apps.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.HotTopicsActivity;
import com.zalneza.apps.activity.PhotoZoomableActivity;
import com.zalneza.apps.activity.WebviewActivity;
import com.zalneza.apps.adapter.AdapterWidgetImageSlider;
import com.zalneza.apps.base.MvpFragment;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.DetailNews;
import com.zalneza.apps.model.pojo.DetailPhoto;
import com.zalneza.apps.model.pojo.DetailVideo;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.Image;
import com.zalneza.apps.model.pojo.News120hoursModelSubscriber;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.NewsSubContent;
import com.zalneza.apps.model.pojo.PopularModelSubscriber;
import com.zalneza.apps.model.pojo.SubTabsData;
import com.zalneza.apps.model.pojo.TagNews;
import com.zalneza.apps.model.pojo.Topic;
import com.zalneza.apps.presenter.DetailNewsFragmentPresenter;
import com.zalneza.apps.view.DetailNewsFragmentView;
import com.zalneza.lib.ads.model.CustomInMobiListener;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.classes.DetailNewsZoomInterface;
import com.zalneza.lib.controller.AnimationController;
import com.zalneza.lib.controller.AppController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.CustomVideoLayout;
import com.zalneza.lib.customview.DetailPhotoItemView;
import com.zalneza.lib.customview.LoadingAndErrorView;
import com.zalneza.lib.customview.Widget120HView;
import com.zalneza.lib.customview.WidgetPhotoSliderView;
import com.zalneza.lib.customview.WidgetVideoSliderView;
import com.zalneza.lib.customview.ZoomView;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;
import com.zalneza.network.retrofit.URLConfig;
import com.squareup.otto.Subscribe;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import bradatra.zalneza.android.R;

/**
 * Built on MvpFragment, which holds the presenter returned by createPresenter and the inherited
 * unbinder. The host activity must implement DetailNewsZoomInterface.ViewPagerInterface, which
 * onAttach checks, and several callbacks also cast the host to DetailNewsActivity when it is one.
 */
public class DetailNewsFragment extends MvpFragment<DetailNewsFragmentPresenter> implements DetailNewsFragmentView{

    /**
     * ButterKnife assigns these view fields from fragment_detail_news2 in onCreateView, so none of
     * them may be touched before that bind runs.
     */
    @BindView(R.id.fl_wv_video_container)
    FrameLayout fl_video_webview;
    @BindView(R.id.custom_video_layout)
    CustomVideoLayout custom_video_layout;
    @BindView(R.id.ll_photo_counter)
    LinearLayout ll_photo_counter;
    @BindView(R.id.paralaxScroll)
    NestedScrollView paralaxScroll;
    @BindView(R.id.ll_other_photos)
    LinearLayout ll_other_photos;
    @BindView(R.id.hsv_tag_news)
    HorizontalScrollView hsv_tag_news;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.shimmer_layout)
    ShimmerLayout shimmerLayout;
    @BindView(R.id.ll_tag_news)
    LinearLayout ll_tag_news;
    /**
     * Article body WebView. In this class loadContenthtml is its only content source, and
     * setWebSettings installs its JavaScript bridge and link routing.
     */
    @BindView(R.id.wv_news_content)
    WebView newsContent;

    /**
     * Video WebView. populateDetailVideo loads a Dailymotion embed URL into it, and
     * setWebVideoSettings gives it its own copy of the link routing.
     */
    @BindView(R.id.wv_video_content)
    WebView wvVideoContent;

    @BindView(R.id.news_detail_image)
    ImageView newsImage;

    @BindView(R.id.news_fullscreen_icon)
    ImageView newsImageFullscreen;

    @BindView(R.id.news_type_icon)
    ImageView newsType;

    @BindView(R.id.news_type_video)
    ImageView newsTypeVideo;

    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.author)
    TextView author;
    @BindView(R.id.iv_comment)
    ImageView comment;
    @BindView(R.id.channel_name_text)
    TextView channelName;
    @BindView(R.id.channel_name_background)
    LinearLayout channelNameBackground;
    @BindView(R.id.tv_time_published)
    TextView timePublished;
    @BindView(R.id.mainView)
    RelativeLayout mainView;
    @BindView(R.id.recommendation_content_layout)
    LinearLayout layoutContentNewsRecommendation;
    @BindView(R.id.news_recommendation_layout)
    LinearLayout layoutNewsRecommendation;
    @BindView(R.id.news_recommendation_background)
    LinearLayout newsRecommendationBackground;

    /**
     * Horizontal list for the popular widget; populatePopularData gives it a fresh layout manager
     * and adapter each time it runs.
     */
    @BindView(R.id.rvWidgetFotoVideo)
    RecyclerView rvWidgetFotoVideo;

    @BindView(R.id.llWidget120H)
    LinearLayout llWidget120H;

    @BindView(R.id.llWidgetPopuler)
    LinearLayout llWidgetPopuler;
    @BindView(R.id.tvTitleWidget)
    TextView tvTitleWidget;

    @BindView(R.id.tvTextPaging1)
    TextView tvTextPaging1;

    @BindView(R.id.llPagingMain)
    LinearLayout llPagingMain;
    @BindView(R.id.llPaging)
    LinearLayout llPaging;
    @BindView(R.id.llNext)
    LinearLayout llNext;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvDots)
    TextView tvDots;
    @BindView(R.id.tvIndicatorCount)
    TextView tvIndicatorCount;
    @BindView(R.id.tv_photo_counter)
    TextView tv_photo_counter;
    @BindView(R.id.tv_first_image_summary)
    TextView tv_first_image_summary;
    @BindView(R.id.ll_move_to_top_box)
    LinearLayout ll_move_to_top_box;
    @BindView(R.id.ll_to_top)
    LinearLayout ll_to_top;
    @BindView(R.id.lltTopDetail)
    LinearLayout lltTopDetail;
    /**
     * Pinch-zoom wrapper around the scrolling body. Its listeners, set in onViewCreated, drive the
     * to-top button and lock pager swiping during single-finger pans.
     */
    @BindView(R.id.zoom_view)
    ZoomView zoom_view;
    @BindView(R.id.ll_body)
    LinearLayout ll_body;
    @BindView(R.id.llWidgetVideoPopuler)
    LinearLayout llWidgetVideoPopuler;
    @BindView(R.id.llWidgetPhotoPopuler)
    LinearLayout llWidgetPhotoPopuler;
    @BindView(R.id.news_recommendation_text)
    TextView news_recommendation_text;

    /**
     * URL_NEWS is the key handed to the presenter loaders and is not always a full URL; for a text
     * article it is the text after "/read/". URL_TYPE selects HIGHEND, PHOTO, VIDEO or the default
     * text path. populateFroVideoAndPhoto overwrites both for photo and video parcels, and
     * onDetach nulls them.
     */
    private String URL_NEWS, URL_TYPE;
    private LoadingAndErrorView loadingAndErrorView;
    private Context context;
    /**
     * Set in onAttach and non-null while attached. It is used only to stop and restart pager
     * paging around single-touch moves in the zoom view.
     */
    private DetailNewsZoomInterface.ViewPagerInterface viewPagerInterface;
    private CustomInMobiListener.Interstitial inMobiInterstitialListener;

    /**
     * Which of these gets filled depends on the load path: the presenter callbacks set detailNews,
     * detailPhoto or detailVideo, and newsData holds the "NEWS_LIST" parcel when one was passed.
     * actionShare and setUserVisibleHint read whichever is set.
     */
    public DetailNews detailNews;
    public DetailPhoto detailPhoto;
    public DetailVideo detailVideo;
    public NewsData newsData;
    /**
     * Copy of the last list passed to populatePopularWidgetData; populatePopularData reads it back
     * through getNewsTerpopulerList after the bus event.
     */
    private List<NewsData> newsTerpopulerList;

    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * setWebSettings and then setWebVideoSettings each create a client and store it here, so after
     * onViewCreated this field holds the video WebView's client. inCustomView and hideCustomView
     * act on that instance only, while the article WebView keeps its own.
     */
    private WebChromeClient myCustomWebChromeClient;
    /**
     * Raised and cleared by the video layout's listener; onActivityResult ignores any result while
     * it is false.
     */
    private boolean isWaitingVideoCurrentPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_detail_news2, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading/error wrapper overlays mainView. Its retry button repeats the load that
        // URL_TYPE selects, and it reads URL_TYPE and URL_NEWS at click time, so a retry uses a
        // type rewritten by populateFroVideoAndPhoto.
        loadingAndErrorView = new LoadingAndErrorView(getActivity());
        loadingAndErrorView.addMainView(mainView);

        // Unlike the first load below, the HIGHEND retry leaves news_recommendation_text as it is;
        // PHOTO and VIDEO also reload both popular media widgets.
        loadingAndErrorView.setOnClickRetry(v -> {
            switch (URL_TYPE) {
                case "HIGHEND":
                    presenter.loadHighendByUrl(URL_NEWS);
                    break;
                case "VIDEO":
                    presenter.loadDetailVideo(URL_NEWS);
                    presenter.loadWidgetPhotoPopuler();
                    presenter.loadWidgetVideoPopuler();
                    break;
                case "PHOTO":
                    presenter.loadDetailPhoto(URL_NEWS);
                    presenter.loadWidgetPhotoPopuler();
                    presenter.loadWidgetVideoPopuler();
                    break;
                default:
                    presenter.loadNewsByUrl(URL_NEWS);
                    break;
            }
        });

        newsImage.setClickable(true);

        // The WebView settings, JavaScript bridge and link handlers are set here, before any path
        // below can reach loadContenthtml or loadUrl.
        setWebSettings();
        setWebVideoSettings();
        setCustomFonts();

        // Photo- and video-only sections start hidden; populateDetailPhotos and
        // populateDetailVideo turn on the ones their content needs.
        fl_video_webview.setVisibility(View.GONE);
        ll_photo_counter.setVisibility(View.GONE);
        ll_other_photos.setVisibility(View.GONE);
        tv_first_image_summary.setVisibility(View.GONE);
        tvIndicatorCount.setVisibility(View.GONE);

        // Without arguments both keys fall back to an empty string. URL_TYPE also defaults to an
        // empty string when its key is missing, and an empty type takes the default text branch of
        // each switch.
        URL_NEWS = getArguments() != null ? getArguments().getString("URL_NEWS") : "";
        URL_TYPE = getArguments() != null ? getArguments().getString("URL_TYPE", "") : "";

        // There are two entry modes: a content key with its type, or, in the else branch, a
        // NewsData parcel whose URL decides how to load.
        if (Util.isNotNull(URL_NEWS)) {
            switch (URL_TYPE) {
                case "HIGHEND":
                    // HIGHEND pages hide the related-news heading, and populateData also skips the
                    // related list for them.
                    news_recommendation_text.setVisibility(View.GONE);
                    presenter.loadHighendByUrl(URL_NEWS);
                    break;
                case "PHOTO":
                    presenter.loadDetailPhoto(URL_NEWS);
                    presenter.loadWidgetPhotoPopuler();
                    presenter.loadWidgetVideoPopuler();
                    break;
                case "VIDEO":
                    presenter.loadDetailVideo(URL_NEWS);
                    presenter.loadWidgetPhotoPopuler();
                    presenter.loadWidgetVideoPopuler();
                    break;
                default:
                    presenter.loadNewsByUrl(URL_NEWS);
                break;
            }
        } else {
            newsData = getArguments() != null ? getArguments().getParcelable("NEWS_LIST") : null;
            if (newsData != null && Util.isNotNull(newsData.getUrl())) {
                if (newsData.getUrl().contains("/read/")) {
                    URL_NEWS = newsData.getUrl().split("/read/")[1];
                    presenter.loadNewsByUrl(URL_NEWS);
                } else {
                    // Other URLs, which are photo or video items, show the parcel's own fields at
                    // once and then fetch the full detail.
                    populateFroVideoAndPhoto();
                }
            }
            // Runs for the visible page only when a "NEWS_LIST" parcel was given.
            if (getUserVisibleHint() && newsData != null) {
                addBeritaAndaFromChannelIdString(newsData.getChannelId());
            }
        }
        // Created before the listeners below, which call show and hide on it; onDetach drops it.
        moveToTopAnimation = AnimationController.getInstance(ll_to_top, R.anim.scale_up, R.anim.scale_down);
        // isZoomIn is true from zoom start to zoom end, and the to-top button stays hidden for
        // that span. On zoom end the button comes back only if ll_move_to_top_box is inside the
        // scroll view's bounds.
        zoom_view.setListener(new ZoomView.ZoomViewListener() {
            @Override
            public void onZoomStarted(float zoom, float zoomx, float zoomy) {
                isZoomIn = true;
                moveToTopAnimation.hide();
            }

            @Override
            public void onZooming(float zoom, float zoomx, float zoomy) {
            }

            @Override
            public void onZoomEnded(float zoom, float zoomx, float zoomy) {
                isZoomIn = false;
                if (isViewVisible(paralaxScroll, ll_move_to_top_box)) {
                    moveToTopAnimation.show();
                } else {
                    moveToTopAnimation.hide();
                }
            }
        });
        // Paging is turned off for the whole one-finger move on the zoom view and back on when the
        // move ends, so the pan is not taken as a page swipe.
        zoom_view.setMoveSingleTouchListener(new ZoomView.ZoomMoveSingleTouchListener() {
            @Override
            public void onMovingStart() {
                viewPagerInterface.setPagingEnable(false);
            }

            @Override
            public void onMovingEnd() {
                viewPagerInterface.setPagingEnable(true);
            }
        });
        // The to-top button shows only when not zoomed, the anchor box lies in the scroll view's
        // bounds and scrollY exceeds 400 px. At scrollY 400 it hides; at 401 it can show.
        paralaxScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (isZoomIn || !isViewVisible(nestedScrollView, ll_move_to_top_box) || scrollY <= 400) {
                    moveToTopAnimation.hide();
                } else {
                    moveToTopAnimation.show();
                }
            }
        });
        // Called directly with a null event to draw the popular widget from any list already held;
        // the event argument is never read.
        populatePopularData(null);

        ZalnezaApplication.getInstance().logFirebase("ACCESS_PAGE_DETAIL_NEWS");
    }

    /**
     * Keeps the context until onDetach. A host that lacks
     * DetailNewsZoomInterface.ViewPagerInterface makes the attach fail with a RuntimeException,
     * which is why the zoom listeners can call viewPagerInterface without a null check.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof CustomInMobiListener.Interstitial) {
            inMobiInterstitialListener = (CustomInMobiListener.Interstitial) context;
        }
        if (context instanceof DetailNewsZoomInterface.ViewPagerInterface) {
            viewPagerInterface = (DetailNewsZoomInterface.ViewPagerInterface) context;
        } else {
            throw new RuntimeException("The activity of this fragment must implement DetailNewsZoomInterface.ViewPagerInterface");
        }
    }

    /**
     * Releases host and helper references. Code that runs after this sees URL_NEWS, URL_TYPE,
     * context, loadingAndErrorView and myCustomWebChromeClient as null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        inMobiInterstitialListener = null;
        viewPagerInterface = null;
        URL_NEWS = null;
        URL_TYPE = null;
        loadingAndErrorView = null;
        myCustomWebChromeClient = null;
        customViewCallback = null;
        moveToTopAnimation = null;
    }

    /**
     * Model objects are cleared in onDestroy, which the fragment lifecycle runs before onDetach.
     */
    @Override
    public void onDestroy() {
        newsData = null;
        detailNews = null;
        detailPhoto = null;
        detailVideo = null;
        super.onDestroy();
    }

    /**
     * Pager visibility callback. On show it records the channel with AppController and, in a
     * DetailNewsActivity host, requests a banner for the channel name; newsData is preferred over
     * detailNews. Photo or video pages loaded by key set neither field, so nothing happens for
     * them here; their populate methods request the banner instead. On hide a playing inline video
     * is paused, and the null check covers a call before views are bound.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            if (newsData != null) {
                addBeritaAndaFromChannelIdString(newsData.getChannelId());
                if (getActivity() instanceof DetailNewsActivity) {
                    ((DetailNewsActivity) getActivity()).initializeAdMobBanner(newsData.getChannelName());
                }
            } else if (detailNews != null) {
                addBeritaAndaFromChannelIdString(detailNews.getChannelId());
                if (getActivity() instanceof DetailNewsActivity) {
                    ((DetailNewsActivity) getActivity()).initializeAdMobBanner(detailNews.getChannelName());
                }
            }
        } else {
            if (custom_video_layout != null && custom_video_layout.isPlaying()) {
                custom_video_layout.pause();
            }
        }
    }

    /**
     * Resumes the inline player at the "videoCurrentPosition" extra, or 0 if it is absent. This
     * happens only when the video layout had flagged that it was waiting and both the request and
     * result codes match. The flag is cleared first, so a later duplicate result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isWaitingVideoCurrentPosition) {
            return;
        }
        if (requestCode == Global.REQUEST_CODE_VIDEO_TIME && resultCode == Global.RESULT_CODE_VIDEO_TIME) {
            isWaitingVideoCurrentPosition = false;
            custom_video_layout.start();
            custom_video_layout.seekTo(data.getIntExtra("videoCurrentPosition", 0));
        }
    }

    /**
     * The fragment is passed for two constructor parameters, alongside the current activity.
     */
    @Override
    protected DetailNewsFragmentPresenter createPresenter() {
        return new DetailNewsFragmentPresenter(this, this, getActivity());
    }

    /**
     * The shimmer placeholder replaces rlView during a load. hideLoading reverses this and is also
     * called at the end of populateData and populateFroVideoAndPhoto.
     */
    @Override
    public void showLoading() {
        loadingAndErrorView.setDone();
        rlView.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
    }

    @Override
    public void hideLoading() {
        loadingAndErrorView.setDone();
        rlView.setVisibility(View.VISIBLE);
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * Stops the shimmer and shows rlView before switching loadingAndErrorView to its error state;
     * the retry set in onViewCreated then reloads.
     */
    @Override
    public void showErrorPage() {
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
        rlView.setVisibility(View.VISIBLE);
        loadingAndErrorView.setError();
    }

    /**
     * Text-article result. The model is stored before populateData reads it, the banner is
     * requested only if this page is visible, and the tag row is loaded last. The tag row goes
     * through the HIGHEND loader when URL_TYPE says so.
     */
    @Override
    public void refreshData(DetailNews news) {
        this.detailNews = news;
        SessionController.getStringFromPreference(SharedPreferencesKey.CHANNEL_NAME);
        populateData();
        if (getActivity() instanceof DetailNewsActivity) {
            ((DetailNewsActivity) getActivity()).setTitleToolbar();
            ((DetailNewsActivity) getActivity()).setBookmarkColor();
        }
        if (getUserVisibleHint()) {
            addBeritaAndaFromChannelIdString(news.getChannelId());
            if (getActivity() instanceof DetailNewsActivity) {
                ((DetailNewsActivity) getActivity()).initializeAdMobBanner(news.getChannelName());
            }
        }
        if(URL_TYPE.equalsIgnoreCase("HIGHEND")){
            // The Channel passed along is resolved from both name and id, and populateTagNews uses
            // its colour for the chips.
            presenter.loadTagHighend(news.getContentId(), Channel.getChannelByNameWithId(news.getChannelName(), news.getChannelId()));
        } else {
            presenter.loadTagNews(news.getContentId(), Channel.getChannelByNameWithId(news.getChannelName(), news.getChannelId()));
        }
    }

    @Override
    public void showRecomendationNews(List<Topic> data) {
        // The related-topic list from the presenter goes through the same builder that
        // populateData uses for detailNews topics.
        setWidgetBottomReletedNews(data);
    }

    /**
     * Photo-gallery result. It returns without changes when detached or when there are no images,
     * which leaves the shimmer or parcel header in place. The channel is forced to Channel.FOTO,
     * so the name, colour and comment channel id all come from it.
     */
    @Override
    public void populateDetailPhotos(DetailPhoto data) {
        if (getActivity() == null || data == null || data.getImages() == null || data.getImages().size() == 0) {
            return;
        }
        detailPhoto = data;
        detailPhoto.setChannelId(String.valueOf(Channel.FOTO.getChannelId()));
        detailPhoto.setChannelName(Channel.FOTO.getChannelName());

        newsTitle.setText(Util.getHtmlFromString(detailPhoto.getTitle()));

        channelName.setText(detailPhoto.getChannelName());
        if (("Economy".equalsIgnoreCase(detailPhoto.getChannelName())) || ("Bisnis".equalsIgnoreCase(detailPhoto.getChannelName()))){
            channelName.setText(getString(R.string.text_finance_replaced));
        }
        channelName.setTextColor(Util.getColor(channelName.getContext(), Channel.getChannelByNameWithId(detailPhoto.getChannelName(), detailPhoto.getChannelId()).getColor()));
        author.setText(detailPhoto.getPhotographerName());

        timePublished.setText(detailPhoto.getPublished());

        tv_first_image_summary.setVisibility(View.VISIBLE);
        ll_photo_counter.setVisibility(View.VISIBLE);

        // Image URLs are switched from http to https in place, so the header, the item views and
        // the zoom activity all get the https form.
        for(Image img: detailPhoto.getImages()){
            if(Util.isNotNull(img.getImage())){
                img.setImage(img.getImage().replace("http://","https://"));
            }
        }
        // Image 0 is the header picture, with its summary and the counter "1"; images from index 1
        // on are stacked below.
        PicassoController.loadImage(detailPhoto.getImages().get(0).getImage(), newsImage);
        try {
            showTypeVideoPhotoFromDetailVideo(R.drawable.ic_photo_24_svg);
        } catch (Exception e){
            e.printStackTrace();
        }
        tv_first_image_summary.setText(detailPhoto.getImages().get(0).getSummary());
        tv_photo_counter.setText("1");
        tv_photo_counter.setTypeface(Util.getBoldCustomFont(getContext()));

        // Each later image gets a DetailPhotoItemView bound to the whole list and its own index,
        // and all but the last get a bottom margin of _27sdp. With 4 images, items 1 and 2 get the
        // margin and item 3 does not.
        if (detailPhoto.getImages().size() > 1) {
            ll_other_photos.setVisibility(View.VISIBLE);
            for (int i = 1; i < detailPhoto.getImages().size(); i++) {
                DetailPhotoItemView detailPhotoItemView = new DetailPhotoItemView(getActivity());
                detailPhotoItemView.bind(detailPhoto.getImages(),i);

                if (i < detailPhoto.getImages().size() - 1) {
                    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    llp.setMargins(0, 0, 0, getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._27sdp));
                    detailPhotoItemView.setLayoutParams(llp);
                }
                ll_other_photos.addView(detailPhotoItemView);
            }
        }
        // Body HTML, cookie reporting and the screen hit follow. The hit name gains a
        // "notification" segment when the "isDetailNewsFromFcm" argument is true.
        loadContenthtml(detailPhoto.getContent());
        getCookie(detailPhoto.getTitle(), detailPhoto.getUrl());
        if (getArguments() != null && getArguments().getBoolean("isDetailNewsFromFcm")){
            AnalyticsController.sendScreen("Android | Foto | notification | " + detailPhoto.getTitle());
        } else {
            AnalyticsController.sendScreen("Android | Foto | " + detailPhoto.getTitle());
        }

        // A header tap opens the zoomable viewer with every image and a shared-element transition
        // whose name is transition_photo_detail plus "0".
        newsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PhotoZoomableActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v,
                        getString(R.string.transition_photo_detail) + "0");
                intent.putParcelableArrayListExtra("IMAGES_DATA", new ArrayList<>(detailPhoto.getImages()));
                intent.putExtra("PHOTO_LIST_SIZE", detailPhoto.getImages().size());
                startActivity(intent, options.toBundle());
            }
        });
        // Logged-in users get the full comment dialog with content id, numeric channel id, title
        // and URL. The content id is put inside the same try as the channel id parse, so a
        // non-numeric channel id drops both. Others get the not-logged-in dialog with the content
        // id only. Neither dialog shows without a fragment manager.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                if (SessionController.isLogged()) {
                    CommentIsLoginFragment dialogCommentIsLogin = new CommentIsLoginFragment();
                    try {
                        long channelId = Long.parseLong(detailPhoto.getChannelId());
                        args.putString("commentContentId", detailPhoto.getContentId());
                        args.putLong("commentChannelId", channelId);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    args.putString("commentTitle",detailPhoto.getTitle());
                    args.putString("commentUrl",detailPhoto.getUrl());
                    dialogCommentIsLogin.setArguments(args);
                    if(getFragmentManager()!= null){
                        dialogCommentIsLogin.show(getFragmentManager(), "comment");
                    }

                } else {
                    CommentNotLoginFragment dialogCommentNotLogin = new CommentNotLoginFragment();
                    try {
                        args.putString("commentContentId", detailPhoto.getContentId());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    dialogCommentNotLogin.setArguments(args);
                    if(getFragmentManager()!= null){
                        dialogCommentNotLogin.show(getFragmentManager(), "comment");
                    }
                }
                AnalyticsController.sendEventLabel("Android Detail", "Click", "Comment");
            }
        });
        // In a DetailNewsActivity host the toolbar and bookmark are refreshed, and the banner is
        // requested only for the page the user is looking at.
        if (getActivity() instanceof DetailNewsActivity) {
            if(getUserVisibleHint()){
                ((DetailNewsActivity) getActivity()).initializeAdMobBanner(detailPhoto.getChannelName());

            }
            ((DetailNewsActivity) getActivity()).setTitleToolbar();
            ((DetailNewsActivity) getActivity()).setBookmarkColor();
        }
        // Galleries have no sub-pages, so the paging row stays hidden.
        llPagingMain.setVisibility(View.GONE);
    }

    /**
     * Video result. It forces the video channel, fills the header and body, then chooses the
     * player. A Dailymotion URL shows the video WebView and hides the header image. With no
     * Dailymotion URL but a direct video URL, the image shows with a play icon for the inline
     * player. With neither URL it returns right after showing the empty video container, before
     * the tap and comment handlers are set.
     */
    @Override
    public void populateDetailVideo(DetailVideo data) {
        if (getActivity() == null) {
            return;
        }
        this.detailVideo = data;
        detailVideo.setChannelId(String.valueOf(Channel.VIDEO.getChannelId()));
        detailVideo.setChannelName(Channel.VIDEO.getChannelName());

        newsTitle.setText(Util.getHtmlFromString(detailVideo.getTitle()));

        channelName.setText(detailVideo.getChannelName());
        if (("Economy".equalsIgnoreCase(detailVideo.getChannelName())) || ("Bisnis".equalsIgnoreCase(detailVideo.getChannelName()))){
            channelName.setText(getString(R.string.text_finance_replaced));
        }
        channelName.setTextColor(Util.getColor(channelName.getContext(), Channel.getChannelByNameWithId(detailVideo.getChannelName(), detailVideo.getChannelId()).getColor()));

        timePublished.setText(detailVideo.getPublished());
        author.setText(detailVideo.getAuthor());

        loadContenthtml(detailVideo.getContent());
        getCookie(detailVideo.getTitle(), detailVideo.getUrl());

        PicassoController.loadImage(detailVideo.getThumb(), newsImage);
        try {
            showTypeVideoPhotoFromDetailVideo(R.drawable.ic_video_24_svg);
        } catch (Exception e){
            e.printStackTrace();
        }

        if (getArguments() != null && getArguments().getBoolean("isDetailNewsFromFcm")){
            AnalyticsController.sendScreen("Android | Video | notification | " + detailVideo.getTitle());
        } else {
            AnalyticsController.sendScreen("Android | Video | " + detailVideo.getTitle());
        }

        newsTypeVideo.setVisibility(View.GONE);
        newsImage.setVisibility(View.GONE);

        fl_video_webview.setVisibility(View.VISIBLE);

        if (detailVideo.getUrlDailymotion() == null || detailVideo.getUrlDailymotion().equalsIgnoreCase("")) {
            if (detailVideo.getUrlVideo() == null || detailVideo.getUrlVideo().equalsIgnoreCase("")) {
                return;
            } else {
                newsTypeVideo.setVisibility(View.VISIBLE);
                newsImage.setVisibility(View.VISIBLE);
                fl_video_webview.setVisibility(View.GONE);
            }
        }

        // The "/video/" path of a Dailymotion page URL becomes "/embed/video/" on the same host,
        // so ".../video/ID" turns into ".../embed/video/ID". URLs already containing "embed" pass
        // as they are, and a null URL loads an empty string.
        String urlDailymotion = "";
        if (detailVideo.getUrlDailymotion() != null) {
            if (!detailVideo.getUrlDailymotion().contains("embed")) {
                urlDailymotion = detailVideo.getUrlDailymotion().replace("https://www.dailymotion.com/video/", "https://www.dailymotion.com/embed/video/");
            } else {
                urlDailymotion = detailVideo.getUrlDailymotion();
            }
        } else {
            urlDailymotion = "";
        }
        wvVideoContent.loadUrl(urlDailymotion);

        // The tap hides the header image and icons. Only when there is no Dailymotion URL does it
        // start the inline player on the direct video from position 0. newsImage's measured height
        // still holds its last layout value after GONE in the same call, so the player takes the
        // header's height.
        newsImage.setOnClickListener(v -> {
            if (detailVideo == null) {
                return;
            }
            newsImage.setVisibility(View.GONE);
            newsType.setVisibility(View.GONE);
            newsTypeVideo.setVisibility(View.GONE);

            if (detailVideo.getUrlDailymotion() == null || detailVideo.getUrlDailymotion().equalsIgnoreCase("")) {
                if (detailVideo.getUrlVideo() == null || detailVideo.getUrlVideo().equalsIgnoreCase("")) {
                    return;
                }

                custom_video_layout.setVideoHeight(newsImage.getMeasuredHeight());
                custom_video_layout.playVideo(detailVideo.getUrlVideo(),0);
                // The listener mirrors the player's waiting state into
                // isWaitingVideoCurrentPosition for onActivityResult.
                custom_video_layout.setMediaPlayerListener(new CustomVideoLayout.OnMediaPlayerListener() {
                    @Override
                    public void setWaitingForVideoPosition(boolean waiting) {
                        isWaitingVideoCurrentPosition = waiting;
                    }
                });
                // Each scroll of paralaxScroll hides the player's controller; the null check
                // covers callbacks after the view fields are released.
                if(paralaxScroll.getViewTreeObserver() != null && paralaxScroll.getViewTreeObserver().isAlive()) {
                    paralaxScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                        @Override
                        public void onScrollChanged() {
                            if (custom_video_layout == null) return;
                            custom_video_layout.getController().hide();
                        }
                    });
                }
            }
            AnalyticsController.sendEventLabel("PLAY VIDEO");
        });
        comment.setOnClickListener(v -> {
            Bundle args = new Bundle();
            if (SessionController.isLogged()) {
                CommentIsLoginFragment dialogCommentIsLogin = new CommentIsLoginFragment();
                try {
                    long channelId = Long.parseLong(detailVideo.getChannelId());
                    args.putString("commentContentId", detailVideo.getContentId());
                    args.putLong("commentChannelId", channelId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                args.putString("commentTitle",detailVideo.getTitle());
                args.putString("commentUrl",detailVideo.getUrl());
                dialogCommentIsLogin.setArguments(args);
                if(getFragmentManager()!= null){
                    dialogCommentIsLogin.show(getFragmentManager(), "comment");
                }

            } else {
                CommentNotLoginFragment dialogCommentNotLogin = new CommentNotLoginFragment();
                try {
                    args.putString("commentContentId", detailVideo.getContentId());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                dialogCommentNotLogin.setArguments(args);
                if(getFragmentManager()!= null){
                    dialogCommentNotLogin.show(getFragmentManager(), "comment");
                }
            }
            AnalyticsController.sendEventLabel("Android Detail", "Click", "Comment");
        });
        if (getActivity() instanceof DetailNewsActivity) {
            if(getUserVisibleHint()){
                ((DetailNewsActivity) getActivity()).initializeAdMobBanner(detailVideo.getChannelName());
            }
            ((DetailNewsActivity) getActivity()).setTitleToolbar();
            ((DetailNewsActivity) getActivity()).setBookmarkColor();
        }
        llPagingMain.setVisibility(View.GONE);
    }

    @Override
    public void populateWidgetPhotoPopuler(List<NewsData> data) {
        // Replaces any earlier widget in the container, so a repeated callback after a retry shows
        // one widget, not two.
        WidgetPhotoSliderView widgetPhoto = new WidgetPhotoSliderView(getActivity());
        widgetPhoto.setWidgetTitle(getString(R.string.text_foto_populer));
        widgetPhoto.setList(data);
        llWidgetPhotoPopuler.removeAllViews();
        llWidgetPhotoPopuler.addView(widgetPhoto);
        llWidgetPhotoPopuler.setVisibility(View.VISIBLE);
    }

    @Override
    public void populateWidgetVideoPopuler(List<NewsData> data) {
        WidgetVideoSliderView widgetVideo = new WidgetVideoSliderView(getActivity());
        widgetVideo.setWidgetTitle(getString(R.string.text_video_populer));
        widgetVideo.setList(data);
        llWidgetVideoPopuler.removeAllViews();
        llWidgetVideoPopuler.addView(widgetVideo);
        llWidgetVideoPopuler.setVisibility(View.VISIBLE);
    }

    @Override
    public void populatePopularWidgetData(List<NewsData> data) {
        // The list is copied, then an empty PopularModelSubscriber is posted on the application
        // bus. This fragment's @Subscribe populatePopularData, and any other subscriber of that
        // event type, then redraws from its own held list.
        newsTerpopulerList = new ArrayList<>(data);
        ZalnezaApplication.getBus(ZalnezaApplication.getContext()).post(new PopularModelSubscriber());
    }

    /**
     * Tag row. For a non-empty list it clears old chips and builds one chip per tag:
     * view_custom_tab_small inside a LinearLayout with _5sdp side padding and text in the channel
     * colour. The chip's background must be a GradientDrawable and is recoloured white with a 1 px
     * stroke in the channel colour. A null or empty list hides the row.
     */
    @Override
    public void populateTagNews(List<TagNews> data, Channel channel) {
        if (data != null && data.size() != 0) {
            hsv_tag_news.setVisibility(View.VISIBLE);
            if (ll_tag_news.getChildCount() > 0) {
                ll_tag_news.removeAllViews();
            }
            for (TagNews tagNews : data) {
                View view;
                view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab_small, null);
                LinearLayout containerTabChildren = new LinearLayout(context);
                containerTabChildren.setPadding((int) getResources().getDimension(com.intuit.sdp.R.dimen._5sdp), 0, (int) getResources().getDimension(com.intuit.sdp.R.dimen._5sdp), 0);
                TextView textView = (TextView) view.findViewById(R.id.tvTitle);
                textView.setTextColor(Util.getColor(context, channel.getColor()));
                textView.setTypeface(Util.getMediumCustomFont(context));
                textView.setText(tagNews.getTag_name());
                GradientDrawable gradientDrawable = (GradientDrawable) view.getBackground();
                gradientDrawable.setColor(Util.getColor(context, R.color.white));
                gradientDrawable.setStroke(1, Util.getColor(context, channel.getColor()));
                final RelativeLayout viewTab = (RelativeLayout) view.findViewById(R.id.viewTab);
                containerTabChildren.addView(view);
                // Before leaving, the current URL_NEWS plus the separator string, and URL_TYPE,
                // are saved to preferences. A "/tag/" link opens the topic screen with the text
                // after "/tag/". A "/topic/" link like ".../topic/123/some-name" gives id 123 and
                // name "some-name". Any other link opens the in-app browser titled with the tag
                // name. An empty link only shows a toast and skips the analytics event.
                viewTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Util.isNotNull(tagNews.getLink())) {
                            if (Util.isNotNull(URL_NEWS)) {
                                String urlNews = URL_NEWS + getString(R.string.separator);
                                SessionController.setStringToPreference(SharedPreferencesKey.URL_NEWS, urlNews);
                                SessionController.setStringToPreference(SharedPreferencesKey.URL_TYPE, URL_TYPE);
                            }
                            if (tagNews.getLink().contains("/tag/")) {
                                Intent intent = new Intent(getActivity(), HotTopicsActivity.class);
                                intent.putExtra("tagName", tagNews.getLink().split("/tag/")[1]);
                                intent.putExtra("topicTitle", tagNews.getTag_name());
                                startActivity(intent);
                            } else if (tagNews.getLink().contains("/topic/")){
                                Intent intent = new Intent(getActivity(), HotTopicsActivity.class);
                                String[] topicParts = tagNews.getLink().split("/topic/")[1].split("/");
                                int topicId = Integer.parseInt(topicParts[0]);
                                String topicName = topicParts[1];
                                intent.putExtra("topicTitle", tagNews.getTag_name());
                                intent.putExtra("topicId", topicId);
                                intent.putExtra("topicName", topicName);
                                startActivity(intent);
                            }else {
                                Bundle param = new Bundle();
                                param.putString("URL", tagNews.getLink());
                                param.putString("TITLE", tagNews.getTag_name());

                                WebviewActivity.getInstance((AppCompatActivity) context, param);
                            }
                        } else {
                            Toast.makeText(context, getString(R.string.error_empty_tag_link), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AnalyticsController.sendEventLabel("Android Detail", "Click", "Tag");
                    }
                });
                ll_tag_news.addView(containerTabChildren);
            }
            // Posted so it runs after layout, when the row's measured width is known. A row
            // narrower than the screen is centred and a wider one is start-aligned. The parent
            // must be a LinearLayout inside a FrameLayout for these casts to hold.
            ll_tag_news.post(new Runnable() {
                @Override
                public void run() {
                    if (ll_tag_news == null) {
                        return;
                    }
                    int tagsWidth = ll_tag_news.getMeasuredWidth();
                    int screenWidth = ZalnezaApplication.getInstance().getScreenWidth();
                    LinearLayout frmTab = (LinearLayout) ll_tag_news.getParent();
                    FrameLayout.LayoutParams paramsFrm = (FrameLayout.LayoutParams) frmTab.getLayoutParams();
                    if (tagsWidth < screenWidth) {
                        paramsFrm.gravity = Gravity.CENTER_HORIZONTAL;
                        frmTab.setLayoutParams(paramsFrm);
                    } else {
                        paramsFrm.gravity = Gravity.START;
                        frmTab.setLayoutParams(paramsFrm);
                    }
                }
            });
        } else {
            hsv_tag_news.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_to_top)
    public void doToTop(){
        // Scrolls only the outer scroll view; any zoom is left as it is.
        paralaxScroll.scrollTo(0, 0);
    }

    /**
     * Index in the sub-content list of the first paging button; the window holds four buttons. It
     * starts at 0, moves up by one on each Next past the fourth button, and returns to 0 only when
     * page 1 is tapped.
     */
    private int startIndex = 0;

    /**
     * Fills the view from detailNews, which refreshData sets first. The hit name gains a
     * "notification" segment for pages opened with "isDetailNewsFromFcm".
     */
    private void populateData() {
        if (getArguments() != null && getArguments().getBoolean("isDetailNewsFromFcm")){
            AnalyticsController.sendScreen("Android | detail | notification | " + detailNews.getChannelName() + " | " + detailNews.getTitle());
        } else {
            AnalyticsController.sendScreen("Android | detail | " + detailNews.getChannelName() + " | " + detailNews.getTitle());
        }

        newsTitle.setText(Util.getHtmlFromString(detailNews.getTitle()));
        channelName.setText(detailNews.getChannelName());
        if (("Economy".equalsIgnoreCase(detailNews.getChannelName()))||("Bisnis".equalsIgnoreCase(detailNews.getChannelName()))){
            channelName.setText(getString(R.string.text_finance_replaced));
        }
        String strDataTab= "[{\"root_channel_id\":1,\"root_channel_name\":\"NEWS\",\"sub_channel_data\":[{\"channel_id\":1,\"channel_name\":\"HOME\"},{\"channel_id\":337,\"channel_name\":\"NASIONAL\"},{\"channel_id\":338,\"channel_name\":\"MEGAPOLITAN\"},{\"channel_id\":18,\"channel_name\":\"INTERNATIONAL\"},{\"channel_id\":340,\"channel_name\":\"NUSANTARA\"}]},{\"root_channel_id\":14,\"root_channel_name\":\"BOLA\",\"sub_channel_data\":[{\"channel_id\": 14,\"channel_name\":\"HOME\"},{\"channel_id\":261,\"channel_name\":\"CHAMPIONS\"},{\"channel_id\":45,\"channel_name\":\"INGGRIS\"},{\"channel_id\":47,\"channel_name\":\"ITALIA\"},{\"channel_id\":46,\"channel_name\":\"SPANYOL\"},{\"channel_id\":49,\"channel_name\":\"INDONESIA\"},{\"channel_id\":51,\"channel_name\":\"BOLA DUNIA\"}]},{\"root_channel_id\":12,\"root_channel_name\":\"LIFESTYLE\",\"sub_channel_data\":[{\"channel_id\": 12,\"channel_name\":\"HOME\"},{\"channel_id\":611,\"channel_name\":\"BEAUTY\"}, {\"channel_id\":194,\"channel_name\":\"FASHION\"},{\"channel_id\":298,\"channel_name\":\"FOOD\"},{\"channel_id\":481,\"channel_name\":\"HEALTH\"},{\"channel_id\":612,\"channel_name\":\"LIFE\"}]},{\"root_channel_id\":13,\"root_channel_name\":\"CELEBRITY\",\"sub_channel_data\":[{\"channel_id\": 13,\"channel_name\":\"HOME\"},{\"channel_id\":33,\"channel_name\":\"HOT GOSSIP\"},{\"channel_id\":206,\"channel_name\":\"MOVIE\"},{\"channel_id\":205,\"channel_name\":\"MUSIC\"},{\"channel_id\":598,\"channel_name\":\"TV SCOOP\"}]},{\"root_channel_id\":11,\"root_channel_name\":\"FINANCE\",\"sub_channel_data\":[{\"channel_id\":11,\"channel_name\":\"HOME\"},{\"channel_id\":320,\"channel_name\":\"HOT ISSUE\"},{\"channel_id\":278,\"channel_name\":\"MARKET UPDATE\"},{\"channel_id\":622,\"channel_name\":\"SMART MONEY\"},{\"channel_id\":455,\"channel_name\":\"INSPIRASI BISNIS\"},{\"channel_id\":470,\"channel_name\":\"PROPERTY\"}]},{\"root_channel_id\":2,\"root_channel_name\":\"SPORT\",\"sub_channel_data\":[{\"channel_id\": 2,\"channel_name\":\"HOME\"},{\"channel_id\":37,\"channel_name\":\"F1\"},{\"channel_id\":38,\"channel_name\":\"MOTO GP\"},{\"channel_id\":40,\"channel_name\":\"NETTING\"},{\"channel_id\":36,\"channel_name\":\"BASKET\"},{\"channel_id\":43,\"channel_name\":\"SPORT LAIN\"}]},{\"root_channel_id\":16,\"root_channel_name\":\"TECHNO\",\"sub_channel_data\":[{\"channel_id\": 16,\"channel_name\":\"HOME\"},{\"channel_id\":57,\"channel_name\":\"GADGET\"},{\"channel_id\":56,\"channel_name\":\"SCIENCE\"},{\"channel_id\":54,\"channel_name\":\"TELCO\"},{\"channel_id\":326,\"channel_name\":\"GAMES\"}]}, {\"root_channel_id\":613,\"root_channel_name\":\"MUSLIM\",\"sub_channel_data\":[{\"channel_id\": 613,\"channel_name\":\"HOME\"},{\"channel_id\":330,\"channel_name\":\"TAUSYIAH\"},{\"channel_id\":617,\"channel_name\":\"HIJABERS\"},{\"channel_id\":614,\"channel_name\":\"SERBA SERBI MUSLIM\"}]},{\"root_channel_id\":623,\"root_channel_name\":\"EDUKASI\",\"sub_channel_data\":[{\"channel_id\": 623,\"channel_name\":\"HOME\"},{\"channel_id\":624,\"channel_name\":\"SEKOLAH\"},{\"channel_id\":65,\"channel_name\":\"KAMPUS\"}]},{\"root_channel_id\":9026,\"root_channel_name\":\"HIGHEND\",\"sub_channel_data\":[{\"channel_id\": 9026,\"channel_name\":\"HOME\"},{\"channel_id\":9026,\"channel_name\":\"STYLE\"},{\"channel_id\":9027,\"channel_name\":\"PEOPLE\"},{\"channel_id\":9028,\"channel_name\":\"LEISURE\"},{\"channel_id\":9029,\"channel_name\":\"LIVING\"}]},{\"root_channel_id\":25,\"root_channel_name\":\"TRAVEL\",\"sub_channel_data\":[{\"channel_id\": 25,\"channel_name\":\"HOME\"},{\"channel_id\":406,\"channel_name\":\"INFO WISATA\"},{\"channel_id\":408,\"channel_name\":\"DESTINASI\"},{\"channel_id\":549,\"channel_name\":\"JALAN-JALAN\"},{\"channel_id\":301,\"channel_name\":\"WISATA KULINER\"}]},{\"root_channel_id\":15,\"root_channel_name\":\"AUTOS\",\"sub_channel_data\":[{\"channel_id\": 15,\"channel_name\":\"HOME\"},{\"channel_id\":52,\"channel_name\":\"MOBIL\"},{\"channel_id\":53,\"channel_name\":\"MOTOR\"},{\"channel_id\":312,\"channel_name\":\"BENGKEL\"}]},{\"root_channel_id\": 392,\"root_channel_name\": \"HAJI\",\"sub_channel_data\": [{\"channel_id\": 392,\"channel_name\": \"HOME\"}, {\"channel_id\": 398,\"channel_name\": \"INFO HAJI\"},{\"channel_id\": 599,\"channel_name\": \"WISATA RELIGI\"}]}]";
        Gson gson = new Gson();
        List<SubTabsData> datas= gson.fromJson(strDataTab, new TypeToken<List<SubTabsData>>(){}.getType());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SubTabsData subTabsData=datas.get(0);
            Object obj =subTabsData.getSubChannelData().stream().filter(c-> c.getChannelName().equalsIgnoreCase(""));
        }
        // The resolved channel id goes to the presenter, whose answer arrives in
        // populatePopularWidgetData.
        presenter.loadWidgetPopuler(Channel.getChannelByNameWithId(detailNews.getChannelName(), detailNews.getChannelId()).getChannelId());
        channelName.setTextColor(Util.getColor(channelName.getContext(), Channel.getChannelByNameWithId(detailNews.getChannelName(), detailNews.getChannelId()).getColor()));
        author.setText(detailNews.getAuthor());
        timePublished.setText(detailNews.getPublished());
        loadContenthtml(detailNews.getContent());
        getCookie(detailNews.getTitle(), detailNews.getUrl());
        // The thumbnail is upgraded to https, and dontAnimate makes Glide place it without a
        // transition.
        String thumbImage = detailNews.getThumb();
        if (Util.isNotNull(thumbImage)) {
            thumbImage = thumbImage.replace("http://", "https://");
        }
        RequestOptions options = new RequestOptions().dontAnimate();
        Glide.with(this).load(thumbImage).apply(options).into(newsImage);
        newsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = getActivity();
                if (activity == null) return;
                String thumbImage = detailNews.getThumb();
                if (Util.isNotNull(thumbImage)) {
                    thumbImage = thumbImage.replace("http://", "https://");
                    thumbImage = thumbImage.replace("/dynamic/", "/");
                }
                Intent intent = new Intent(activity, PhotoZoomableActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v,
                        getString(R.string.transition_photo_detail) + "0");
                Image image = new Image();
                image.setImage(thumbImage);
                image.setSummary(detailNews.getSummary());

                List<Image> images = new ArrayList<>();
                images.add(image);
                intent.putParcelableArrayListExtra("IMAGES_DATA", (ArrayList<? extends Parcelable>) images);
                intent.putExtra("PHOTO_LIST_SIZE", images.size());
                startActivity(intent, options.toBundle());
            }
        });
        PicassoController.loadImage(R.drawable.ic_fullscreen, newsImageFullscreen);

        // newsType is hidden first. showTypeVideoPhoto changes icons only when the channel icon id
        // equals one of the two type drawables; any other id leaves them unchanged.
        newsType.setVisibility(View.GONE);
        showTypeVideoPhoto(Channel.getChannelByNameWithId(detailNews.getChannelName(), detailNews.getChannelId()).getIconDrawable());
        // Same dialogs as the photo and video paths, but the content id is put outside the
        // channel-id try, so a non-numeric channel id still sends it.
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                if (SessionController.isLogged()) {
                    CommentIsLoginFragment dialogCommentIsLogin = new CommentIsLoginFragment();
                    try {
                        long channelId = Long.parseLong(detailNews.getChannelId());
                        args.putLong("commentChannelId", channelId);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    args.putString("commentContentId",detailNews.getContentId());
                    args.putString("commentTitle",detailNews.getTitle());
                    args.putString("commentUrl",detailNews.getUrl());
                    dialogCommentIsLogin.setArguments(args);
                    if(getFragmentManager()!= null){
                        dialogCommentIsLogin.show(getFragmentManager(), "comment");
                    }

                } else {
                    CommentNotLoginFragment dialogCommentNotLogin = new CommentNotLoginFragment();
                    args.putString("commentContentId",detailNews.getContentId());
                    dialogCommentNotLogin.setArguments(args);
                    if(getFragmentManager()!= null){
                        dialogCommentNotLogin.show(getFragmentManager(), "comment");
                    }
                }
                AnalyticsController.sendEventLabel("Android Detail", "Click", "Comment");
            }
        });
        // The shimmer is removed only once the header and body are set. setMoreRead gets the main
        // content so that page 1 can reload it.
        hideLoading();
        setMoreRead(detailNews.getSubContent(), detailNews.getContent());
        if(!URL_TYPE.equalsIgnoreCase("HIGHEND")){
            setWidgetBottomReletedNews(detailNews.getTopic());
        }
    }

    /**
     * Parcel path for items whose URL lacks "/read/". It requests the media widgets and tags and
     * shows the parcel's own title, channel, author, time, body and image right away. For photo or
     * video items it then rewrites URL_TYPE and URL_NEWS and fetches the full detail; that
     * populate method later overwrites the header and the image listener. Text items ask for
     * recommendations unless the type is HIGHEND, and other types hide that block.
     */
    public void populateFroVideoAndPhoto(){
        presenter.loadWidgetPhotoPopuler();
        presenter.loadWidgetVideoPopuler();
        try{
            if(URL_TYPE.equalsIgnoreCase("HIGHEND")){
                presenter.loadTagHighend(newsData.getContentId(), Channel.getChannelByNameWithId(newsData.getChannelName(), newsData.getChannelId()));
            } else {
                presenter.loadTagNews(newsData.getContentId(), Channel.getChannelByNameWithId(newsData.getChannelName(), newsData.getChannelId()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        newsTitle.setText(Util.getHtmlFromString(newsData.getTitle()));
        channelName.setText(newsData.getChannelName());
        if (("Economy".equalsIgnoreCase(newsData.getChannelName()))||("Bisnis".equalsIgnoreCase(newsData.getChannelName()))){
            channelName.setText(getString(R.string.text_finance_replaced));
        }
        // A channel colour that cannot be resolved falls back to black instead of aborting the
        // header fill.
        try {
            channelName.setTextColor(getResources().getColor(Channel.getChannelByNameWithId(newsData.getChannelName(), newsData.getChannelId()).getColor()));
        } catch (Exception e){
            e.printStackTrace();
            channelName.setTextColor(getResources().getColor(R.color.black));
        }

        author.setText(newsData.getAuthor());
        timePublished.setText(newsData.getPublished());
        loadContenthtml(newsData.getContent());
        getCookie(newsData.getTitle(), newsData.getUrl());
        PicassoController.loadImage(newsData.getImageContent(), newsImage);

        if (getArguments() != null && getArguments().getBoolean("isDetailNewsFromFcm")){
            AnalyticsController.sendScreen("Android | Detail | notification | " + newsData.getChannelName() + " | " + newsData.getTitle());
        } else {
            AnalyticsController.sendScreen("Android | Detail | " + newsData.getChannelName() + " | " + newsData.getTitle());
        }
        if ("text".equalsIgnoreCase(newsData.getType())) {
            if(!URL_TYPE.equalsIgnoreCase("HIGHEND")){
                presenter.LoadWidgetRecommendation(newsData.getUrl(), URL_TYPE);
            }
        } else {
            layoutNewsRecommendation.setVisibility(View.GONE);
        }
        // This tap listener acts only once detailPhoto has arrived; populateDetailPhotos then
        // installs its own listener over it.
        if ("photo".equalsIgnoreCase(newsData.getType())) {
            URL_TYPE = "PHOTO";
            // The photo key is the text after "view/". A URL without it throws
            // ArrayIndexOutOfBoundsException at urlParts[1].
            String[] urlParts = newsData.getUrl().split("view/");
            newsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null && !getActivity().isFinishing() && detailPhoto != null) {
                        Intent intent = new Intent(getActivity(), PhotoZoomableActivity.class);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), v,
                                getString(R.string.transition_photo_detail) + "0");
                        intent.putParcelableArrayListExtra("IMAGES_DATA", new ArrayList<>(detailPhoto.getImages()));
                        intent.putExtra("PHOTO_LIST_SIZE", detailPhoto.getImages().size());
                        startActivity(intent, options.toBundle());
                    }
                }
            });
            // The key is the text after "view/", so ".../view/abc" gives "abc". It also becomes
            // URL_NEWS for retries, tag taps and link routing.
            URL_NEWS = urlParts[1];
            presenter.loadDetailPhoto(urlParts[1]);
        } else if ("video".equalsIgnoreCase(newsData.getType())) {
            URL_TYPE = "VIDEO";
            // Video keys are the text after "play/". As with photos, populateDetailVideo replaces
            // the tap listener set just below once the detail arrives.
            String[] urlParts = newsData.getUrl().split("play/");
            URL_NEWS = urlParts[1];
            presenter.loadDetailVideo(urlParts[1]);
            newsImage.setOnClickListener(v -> {
                if (detailVideo == null) {
                    return;
                }
                custom_video_layout.setVideoHeight(newsImage.getMeasuredHeight());

                newsImage.setVisibility(View.GONE);
                newsType.setVisibility(View.GONE);
                newsTypeVideo.setVisibility(View.GONE);

                String videoLink = detailVideo.getUrlVideo();
                custom_video_layout.playVideo(videoLink, 0);
                custom_video_layout.setMediaPlayerListener(new CustomVideoLayout.OnMediaPlayerListener() {
                    @Override
                    public void setWaitingForVideoPosition(boolean waiting) {
                        isWaitingVideoCurrentPosition = waiting;
                    }
                });
                paralaxScroll.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        if (custom_video_layout == null) return;
                        custom_video_layout.getController().hide();
                    }
                });

                AnalyticsController.sendEventLabel("PLAY VIDEO");
            });
        }
        // Same comment dialogs as the other paths, built from the parcel's fields.
        comment.setOnClickListener(v -> {
            Bundle args = new Bundle();
            if (SessionController.isLogged()) {
                try {
                    long channelId = Long.parseLong(newsData.getChannelId());
                    args.putString("commentContentId", newsData.getContentId());
                    args.putLong("commentChannelId", channelId);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                args.putString("commentTitle", newsData.getTitle());
                args.putString("commentUrl", newsData.getUrl());
                CommentIsLoginFragment dialogCommentIsLogin = new CommentIsLoginFragment();
                dialogCommentIsLogin.setArguments(args);
                if (getFragmentManager() != null) {
                    dialogCommentIsLogin.show(getFragmentManager(), "comment");
                }
            } else {
                CommentNotLoginFragment dialogCommentNotLogin = new CommentNotLoginFragment();
                try {
                    args.putString("commentContentId", newsData.getContentId());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                dialogCommentNotLogin.setArguments(args);
                if (getFragmentManager() != null) {
                    dialogCommentNotLogin.show(getFragmentManager(), "comment");
                }
            }
            AnalyticsController.sendEventLabel("Android Detail", "Click", "Comment");
        });
        hideLoading();
        // Sub-content paging comes from the parcel's getNewsSubContents, with the parcel's content
        // as page 1.
        setMoreRead(newsData.getNewsSubContents(), newsData.getContent());
    }

    /**
     * Turns a date string into an Indonesian relative phrase. The first three space-separated
     * tokens are read as day, Indonesian month name and year, and the time is measured from
     * midnight of that date. The spelling "Pebruari" is mapped to "Februari" before parsing with
     * the id-ID locale. Any parse or index failure is logged and returns an empty string.
     */
    public String convertTextToTimeAgo(String input) {

        String[] temp = input.trim().split(" ");
        Locale ind = new Locale("id", "ID");
        try {
            String datetime = temp[0] + temp[1] + temp[2];
            SimpleDateFormat sdf = new SimpleDateFormat("", ind);
            String montName = temp[1];
            if(montName.toLowerCase(Locale.ROOT).equals("pebruari")){
                montName = "Februari";
            }
            String StrDate = montName  + "-" + temp[2] + "-" + temp[0] + "T" + "00:00";
            sdf = new SimpleDateFormat("MMMM-yyyy-dd'T'HH:mm", ind);
            Date d = sdf.parse(StrDate);
            Date currDate = new Date();
            long diff = currDate.getTime() - d.getTime();
            long diffMenit = TimeUnit.MILLISECONDS.toMinutes(diff);
            long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
            long diffDays = TimeUnit.MILLISECONDS.toDays(diff);
            String str = "";
            // Under 60 minutes gives minutes and under 24 hours gives hours. At 7 or more days it
            // gives years (over 360 days, divided by 360), months (over 30, divided by 30) or
            // weeks (divided by 7). From 1 to 6 days it gives days. So 20 days is 2 weeks, 45 days
            // is 1 month, 360 days is 12 months and 400 days is 1 year.
            if (diffMenit < 60) {
                str = diffMenit + " Menit yang lalu";
            } else if (diffHours < 24) {
                str = diffHours + " Jam yang lalu";
            } else if (diffDays >= 7) {
                if(diffDays > 360){
                    str = diffDays/360 + " Tahun yang lalu";
                } else if(diffDays > 30){
                    str = diffDays/30 + " Bulan yang lalu";
                } else {
                    str = diffDays/7 + " Minggu yang lalu";
                }
            } else if (diffDays < 7) {
                str = diffDays + " Hari yang lalu";
            }
            return str;
        } catch (Exception e) {
            Log.e("Exception ===== ", e.getMessage());
            return "";
        }
    }

    /**
     * Related-news block. The heading and background show or hide depending on whether the list is
     * empty. Rows are then inflated, at most five, so eight topics give five rows, each with
     * title, thumbnail and the server's time-ago text. Any exception is printed and the block is
     * left as it stands.
     */
    private void setWidgetBottomReletedNews(List<Topic> list) {
        layoutNewsRecommendation.setVisibility(View.GONE);
        try {
            if (list != null && list.size() != 0) {
                news_recommendation_text.setVisibility(View.VISIBLE);
                newsRecommendationBackground.setVisibility(View.VISIBLE);
                layoutNewsRecommendation.setVisibility(View.VISIBLE);
            } else {
                news_recommendation_text.setVisibility(View.GONE);
                newsRecommendationBackground.setVisibility(View.GONE);
                layoutNewsRecommendation.setVisibility(View.GONE);
            }
            if (list != null && getActivity() != null) {
                final int len = list.size();
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // runOnUiThread runs the block immediately when already on the UI thread and
                // otherwise queues it there.
                getActivity().runOnUiThread(() -> {
                    for (int i = 0; i < Math.min(len, 5); i++) {
                        View newsRecommendationItem = inflater.inflate(R.layout.news_recommendation_content, null);
                        TextView recommendationTitle = (TextView) newsRecommendationItem.findViewById(R.id.news_recommendation_title);
                        ImageView recommendationThumbnail = (ImageView) newsRecommendationItem.findViewById(R.id.news_recommendation_thumbnail);
                        TextView timeAgo = (TextView) newsRecommendationItem.findViewById(R.id.news_recommendation_timeago);

                        recommendationTitle.setText(list.get(i).getTitle());
                        recommendationTitle.setTypeface(Util.getBoldCustomFont(getContext()));
                        PicassoController.loadImageWithFitCenterCrop(list.get(i).getThumb(), recommendationThumbnail);

                        timeAgo.setText(list.get(i).getTimeago());
                        timeAgo.setTypeface(Util.getBoldCustomFont(getContext()));

                        layoutContentNewsRecommendation.addView(newsRecommendationItem);

                        // The loop index is copied into a final local so each row's listener opens
                        // its own topic.
                        final int position = i;
                        newsRecommendationItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A row opens a new detail screen with the topic's path as the
                                // URL_NEWS extra and no URL_TYPE extra.
                                Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                                intent.putExtra("URL_NEWS", list.get(position).getPath());
                                startActivity(intent);
                                AnalyticsController.sendEventLabel("Android Detail", "Click", "WidgetBeritaTerkait");
                            }
                        });
                    }
                    layoutNewsRecommendation.setVisibility(View.VISIBLE);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CSS prepended to every body. Images scale down to the WebView width, and iframes span the
     * viewport width with a height of 56.25vw, which is a 16:9 box since 9 / 16 = 0.5625.
     */
    String headerHtml = "<style>img{display: inline;height: auto;max-width: 100%;} iframe{display: inline;max-width: 100%;width:100vw; height:56.25vw}</style>";

    /**
     * Takes the icon from newsData's channel, so newsData must be non-null when drawable matches.
     * For any drawable other than the two type icons it does nothing.
     */
    public void showTypeVideoPhoto(int drawable) {
        if (drawable == R.drawable.ic_video_24_svg) {
            newsTypeVideo.setImageResource(Channel.getChannelByNameWithId(newsData.getChannelName(), newsData.getChannelId()).getIconDrawable());
            newsTypeVideo.setVisibility(View.VISIBLE);
            newsType.setVisibility(View.GONE);
            newsImageFullscreen.setVisibility(View.GONE);
        } else if (drawable == R.drawable.ic_photo_24_svg) {
            newsType.setImageResource(Channel.getChannelByNameWithId(newsData.getChannelName(), newsData.getChannelId()).getIconDrawable());
            newsTypeVideo.setVisibility(View.GONE);
            newsType.setVisibility(View.VISIBLE);
            newsImageFullscreen.setVisibility(View.GONE);
        }

    }

    /**
     * Same visibility switch as showTypeVideoPhoto, but it shows the type drawable itself, so no
     * model is read.
     */
    public void showTypeVideoPhotoFromDetailVideo(int drawable) {
        if (drawable == R.drawable.ic_video_24_svg) {
            newsTypeVideo.setImageResource(R.drawable.ic_video_24_svg);
            newsTypeVideo.setVisibility(View.VISIBLE);
            newsType.setVisibility(View.GONE);
            newsImageFullscreen.setVisibility(View.GONE);
        } else if (drawable == R.drawable.ic_photo_24_svg) {
            newsType.setImageResource(R.drawable.ic_photo_24_svg);
            newsTypeVideo.setVisibility(View.GONE);
            newsType.setVisibility(View.VISIBLE);
            newsImageFullscreen.setVisibility(View.GONE);
        }
    }

    private String changedHeaderHtml(String html) {
        // The style block is prefixed, so it comes ahead of all content markup.
        return headerHtml + html;
    }

    /**
     * Only the exact prefixes "<img title" and "<img src" gain the click handler. Image tags that
     * start with any other attribute are left untouched. The handler calls
     * window.Zalneza.clickPhoto, which is the JsHandler registered under that name in
     * setWebSettings.
     */
    private String injectImageClickScript(String html) {
        String injectedJsOnLoadContent = "<script type=\"text/javascript\">function clickPhoto(src, alt){Zalneza.clickPhoto(src, alt);}</script>";
        html = html.replace("<img title", "<img onClick=\"clickPhoto(this.src, this.alt)\" title");
        html = html.replace("<img src", "<img onClick=\"clickPhoto(this.src, this.alt)\" src");
        // The whole page HTML is written to the debug log on every load.
        Log.d("htmlsssss", html);
        return html + injectedJsOnLoadContent;
    }

    /**
     * Pages load with the asset folder as base URL, so a protocol-relative src starting with "//"
     * would resolve to a file: URL. These four exact Instagram script tags are rewritten to https,
     * and any other spelling of the tag is left as it is.
     */
    private String fixInstagramScript(String html){
        return html.replace("<script async defer src=\"//www.instagram.com/embed.js\">",
                "<script async defer src=\"https://www.instagram.com/embed.js\">")
                .replace("<script async defer src=\"//platform.instagram.com/en_US/embeds.js\">",
                        "<script async defer src=\"https://platform.instagram.com/en_US/embeds.js\">")
                .replace("<script src=\"//www.instagram.com/embed.js\">",
                        "<script src=\"https://www.instagram.com/embed.js\">")
                .replace("<script async src=\"//www.instagram.com/embed.js\">",
                        "<script async src=\"https://www.instagram.com/embed.js\">"
                );
    }

    /**
     * Appends an external analytics script that inserts itself before the first script element,
     * plus a hidden 1x1 image in a noscript block. The method itself writes no cookie.
     */
    private String injectCookies(String html){
        html = html + "<script type=\"text/javascript\">\n" +
                "_atrk_opts = { atrk_acct:\"YOUR_ATRK_ACCOUNT\", domain:\"news.example\",dynamic: true};\n" +
                "(function() { var as = document.createElement('script'); as.type = 'text/javascript'; as.async = true; as.src = \"https://certify-js.alexametrics.com/atrk.js\"; var s = document.getElementsByTagName('script')[0];s.parentNode.insertBefore(as, s); })();\n" +
                "</script>\n" +
                "<noscript><img src=\"https://certify.alexametrics.com/atrk.gif?account=YOUR_ATRK_ACCOUNT\" style=\"display:none\" height=\"1\" width=\"1\" alt=\"\" /></noscript>";
        return html;
    }

    /**
     * Reads the WebView cookie store for URLConfig.DEFAULT_BASE_URL_WEBVIEW. Only when it holds
     * cookies does it report them, with screen and page data, through presenter.cookieGather. A
     * 1080x1920 screen gives the parameter "1080x1920xRGBA_8888".
     */
    private void getCookie(String title, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookies = cookieManager.getCookie(URLConfig.DEFAULT_BASE_URL_WEBVIEW);
        Log.d("CookieManager", Util.isNotNull(cookies) ? "cookies from cookieManager received" : "cookies from cookieManager is null");
        if (cookies != null) {
            int screenWidth = ZalnezaApplication.getInstance().getScreenWidth();
            int screenHeight = ZalnezaApplication.getInstance().getScreenHeight();
            String screenParameter = screenWidth + "x" + screenHeight + "xRGBA_8888";
            URL targetURL = null;
            try {
                targetURL = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Host and domain come from the page URL; a malformed URL falls back to a fixed
            // default host.
            String hostUrl = targetURL == null ? "https://www.news.example" : "https://" + targetURL.getHost();
            String domainUrl = targetURL == null ? "www.news.example" : targetURL.getHost();
            String[] cookiesArray = cookies.split(";");
            String aSC = "", aUC = "";
            // Each ";" segment is matched by substring. The value is the text between the first
            // and second "=", so " __auc=X" yields "X". A cookie that is not present leaves an
            // empty string.
            for (String c : cookiesArray) {
                if (c.contains("__auc")) {
                    aUC = c.split("=")[1];
                } else if (c.contains("__asc")) {
                    aSC = c.split("=")[1];
                }
            }
            Log.d("CookieManager", "auc = " + aUC + ",\n" +
                    "asc = " + aSC + ",\n" +
                    "screen width = " + screenWidth + ",\n" +
                    "screen height = " + screenHeight + ",\n" +
                    "screen parameter = " + screenParameter + ",\n" +
                    "title = " + title + ",\n" +
                    "url = " + url + ",\n" +
                    "host url = " + hostUrl + ",\n" +
                    "domain url = " + domainUrl);
            presenter.cookieGather(aSC, aUC, screenWidth, screenHeight, screenParameter,
                    Util.isNotNull(title) ? title.trim() : title, url,
                    hostUrl, domainUrl);
        }
    }

    /**
     * Configures the article WebView. JavaScript, DOM storage and the "Zalneza" bridge are
     * required by the injected click script. Zoom is turned off because the surrounding ZoomView
     * handles pinch zoom.
     */
    public void setWebSettings() {
        WebSettings webSettings = this.newsContent.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // This client is stored in the shared field and then replaced there by
        // setWebVideoSettings, but newsContent keeps this instance as its own chrome client.
        myCustomWebChromeClient = new MyCustomWebChromeClient();
        newsContent.addJavascriptInterface(new JsHandler(), "Zalneza");
        newsContent.setWebChromeClient(myCustomWebChromeClient);
        newsContent.setWebViewClient(new WebViewClient() {
            // The String overload serves older API levels and the WebResourceRequest overload
            // serves API 24 and up. Both go to handleUri, and returning true keeps every link from
            // loading inside this WebView.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUri(Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUri(request.getUrl());
            }

            // Routes a tapped link, saving the current key plus the separator string, and the
            // type, to preferences first. "/tag/" and "/topic/" links open the topic screen, and
            // "/read/" links open a new detail screen; all three finish this activity. Non-http(s)
            // schemes are dropped without analytics, and other http(s) links open the in-app
            // browser.
            private boolean handleUri(Uri uri) {
                try {
                    Log.d("URI_WEBVIEW", "" + uri);
                    String url = "" + uri;
                    Intent mIntent;
                    Activity activity = getActivity();
                    if (Util.isNotNull(URL_NEWS)) {
                      String urlNews = URL_NEWS + getString(R.string.separator);
                        SessionController.setStringToPreference(SharedPreferencesKey.URL_NEWS, urlNews);
                        SessionController.setStringToPreference(SharedPreferencesKey.URL_TYPE, URL_TYPE);
                    }
                    if (url.contains("/tag/")) {
                        mIntent = new Intent(activity, HotTopicsActivity.class);
                        // The tag name is the path segment after "/tag/", with dashes turned into
                        // spaces for the title. For example, ".../tag/foo-bar/x" gives tag
                        // "foo-bar" and title "foo bar".
                        String tagName = url.split("/tag/")[1].split("/")[0];
                        mIntent.putExtra("topicTitle", tagName.replace("-"," "));
                        mIntent.putExtra("tagName", tagName);
                        startActivity(mIntent);
                        if(activity != null) activity.finish();
                    } else if (url.contains("/topic/")) {
                        mIntent = new Intent(getActivity(), HotTopicsActivity.class);
                        // ".../topic/123/some-name" gives id 123 and name "some-name". A missing
                        // name or a non-numeric id throws and is caught below, and no screen
                        // opens.
                        String[] topicParts = url.split("/topic/")[1].split("/");
                        int topicId = Integer.parseInt(topicParts[0]);
                        String topicName = topicParts[1];
                        mIntent.putExtra("topicTitle", "");
                        mIntent.putExtra("topicId", topicId);
                        mIntent.putExtra("topicName", topicName);
                        startActivity(mIntent);
                        if(activity != null) activity.finish();
                    } else if (url.contains("/read/")) {
                        String type = Util.getTypeNewsFromUrl(url);
                        Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                        // HIGHEND keys are the last dash-separated token, so
                        // ".../some-long-title-4567" gives "4567"; other types use everything
                        // after "/read/".
                        if ("HIGHEND".equals(type)) {
                            String[] arrUrl = url.split("-");
                            intent.putExtra("URL_NEWS", arrUrl[arrUrl.length -1]);
                        } else {
                            String[] urlParts = url.split("/read/");
                            // decode escaped '?' and '=' in the path
                            urlParts[1] = urlParts[1].replaceAll("%3F","?");
                            urlParts[1] = urlParts[1].replaceAll("%3D","=");
                            intent.putExtra("URL_NEWS", urlParts[1]);
                        }

                        intent.putExtra("URL_TYPE", type);
                        startActivity(intent);
                        if(activity != null){
                            activity.finish();
                        }
                    } else {
                        if (!url.startsWith("http:") && !url.startsWith("https:") ) {
                            return true;
                        }
                        // On API 26 and up, when the hidden-navigation flag that onShowCustomView
                        // sets is on, the video WebView's fullscreen view is closed before the
                        // browser opens.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (getActivity().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
                            wvVideoContent.getWebChromeClient().onHideCustomView();
                        }
                        Bundle param = new Bundle();
                        param.putString("URL", url);
                        WebviewActivity.getInstance(getActivity(), param);
                    }
                    AnalyticsController.sendEventLabel("Android Detail", "Click", "BacaJuga");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

    }

    /**
     * Mirrors setWebSettings for the video WebView, with scrollbars off. Its link router matches
     * the article one, except that "/read/" keys are passed without the %3F and %3D decoding.
     */
    public void setWebVideoSettings() {
        WebSettings webSettings = this.wvVideoContent.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Overwrites the client that setWebSettings stored, so the fullscreen checks in
        // inCustomView and hideCustomView use this WebView's client.
        myCustomWebChromeClient = new MyCustomWebChromeClient();

        wvVideoContent.setVerticalScrollBarEnabled(false);
        wvVideoContent.setHorizontalScrollBarEnabled(false);

        wvVideoContent.addJavascriptInterface(new JsHandler(), "Zalneza");
        wvVideoContent.setWebChromeClient(myCustomWebChromeClient);
        wvVideoContent.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUri(Uri.parse(url));
            }

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUri(request.getUrl());
            }

            private boolean handleUri(Uri uri) {
                try {
                    Log.d("URI_WEBVIEW", "" + uri);
                    String url = "" + uri;
                    Intent mIntent;
                    Activity activity = getActivity();
                    if (Util.isNotNull(URL_NEWS)) {
                        String urlNews = URL_NEWS + getString(R.string.separator);
                        SessionController.setStringToPreference(SharedPreferencesKey.URL_NEWS, urlNews);
                        SessionController.setStringToPreference(SharedPreferencesKey.URL_TYPE, URL_TYPE);
                    }
                    if (url.contains("/tag/")) {
                        mIntent = new Intent(activity, HotTopicsActivity.class);
                        String tagName = url.split("/tag/")[1].split("/")[0];
                        mIntent.putExtra("topicTitle", tagName.replace("-"," "));
                        mIntent.putExtra("tagName", tagName);
                        startActivity(mIntent);
                        if(activity != null) activity.finish();
                    } else if (url.contains("/topic/")) {
                        mIntent = new Intent(getActivity(), HotTopicsActivity.class);
                        String[] topicParts = url.split("/topic/")[1].split("/");
                        int topicId = Integer.parseInt(topicParts[0]);
                        String topicName = topicParts[1];
                        mIntent.putExtra("topicTitle", "");
                        mIntent.putExtra("topicId", topicId);
                        mIntent.putExtra("topicName", topicName);
                        startActivity(mIntent);
                        if(activity != null) activity.finish();
                    } else if (url.contains("/read/")) {
                        String type = Util.getTypeNewsFromUrl(url);
                        Intent intent = new Intent(getActivity(), DetailNewsActivity.class);
                        if ("HIGHEND".equals(type)) {
                            String[] arrUrl = url.split("-");
                            intent.putExtra("URL_NEWS", arrUrl[arrUrl.length -1]);
                        } else {
                            String[] urlParts = url.split("/read/");
                            intent.putExtra("URL_NEWS", urlParts[1]);
                        }
                        intent.putExtra("URL_TYPE", type);
                        startActivity(intent);
                        if(activity != null) activity.finish();
                    } else {
                        if (!url.startsWith("http:") && !url.startsWith("https:") ) {
                            return true;
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (getActivity().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
                            wvVideoContent.getWebChromeClient().onHideCustomView();
                        }
                        Bundle param = new Bundle();
                        param.putString("URL", url);
                        WebviewActivity.getInstance(getActivity(), param);
                    }
                    AnalyticsController.sendEventLabel("Android Detail", "Click", "BacaJuga");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * Builds the page in a fixed order. Iframes gain allowfullscreen so embedded players can
     * request fullscreen, and the CSS goes in front. The tracking script and the image-click
     * script are appended, and the Instagram rewrite runs last over the whole text. The result
     * loads with the asset folder as base URL, so relative paths resolve against app assets.
     */
    public void loadContenthtml(String content) {
        content = content.replaceAll("<iframe", "<iframe allowfullscreen");
        String html = changedHeaderHtml(content);
        html = injectCookies(html);
        html = injectImageClickScript(html);
        html = fixInstagramScript(html);
        newsContent.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /**
     * Sub-page navigation. Page 1 is pureContent, and buttons labelled 2 and up show sub-contents
     * through a window of four starting at startIndex. With 6 sub-contents and startIndex 0,
     * buttons 2 to 5 show items 0 to 3, and Next is visible because 6 > 4.
     */
    public void setMoreRead(List<NewsSubContent> mList, String pureContent) {
        llPagingMain.setVisibility(View.GONE);
        tvTextPaging1.setActivated(true);
        if (Util.isNotNull(mList)) {
            final List<NewsSubContent> tempSubContentList = new ArrayList<>();
            if (mList.size() > startIndex + 4) {
                tempSubContentList.addAll(mList.subList(startIndex, startIndex + 4));
                llNext.setVisibility(View.VISIBLE);
            } else {
                llNext.setVisibility(View.GONE);
                tempSubContentList.addAll(mList);
            }
            addViewPagingMore(tempSubContentList);
            tvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // checkActivePaging gives 0 when no sub-page button is active, meaning page 1
                    // is showing. It gives 1 to 3 for a button that has a neighbour to its right,
                    // and 4 for the last button, which slides the window.
                    int index = checkActivePaging();
                    // From page 1, the first button is activated and loads entry 0 of the window
                    // list captured when setMoreRead ran.
                    if (index == 0) {
                        resetMorePaging();
                        TextView textView = (TextView) llPaging.getChildAt(0).findViewById(R.id.tvText);
                        textView.setActivated(true);
                        textView.setTypeface(Util.getRegularCustomFont(textView.getContext()));
                        loadContenthtml(tempSubContentList.get(Integer.parseInt(textView.getTag().toString())).getText());
                        scrollToY(ll_body);
                    } else if (index == 4) {
                        startIndex++;
                        if (mList.size() >= startIndex + 4) {
                            List<NewsSubContent> tempSubContentList = new ArrayList<>(mList.subList(startIndex, startIndex + 4));
                            addViewPagingMore(tempSubContentList);
                            resetMorePaging();
                            TextView textView = (TextView) llPaging.getChildAt(index - 1).findViewById(R.id.tvText);
                            textView.setActivated(true);
                            textView.setTypeface(Util.getRegularCustomFont(textView.getContext()));
                            loadContenthtml(tempSubContentList.get(Integer.parseInt(textView.getTag().toString())).getText());
                            scrollToY(ll_body);
                            if (mList.size() == startIndex + 4) {
                                llNext.setVisibility(View.GONE);

                            }
                        }
                    } else {
                        resetMorePaging();
                        // For a middle button, index is that button's 1-based position, so
                        // getChildAt(index) is the button to its right.
                        TextView textView = (TextView) llPaging.getChildAt(index).findViewById(R.id.tvText);
                        textView.setActivated(true);
                        textView.setTypeface(Util.getRegularCustomFont(textView.getContext()));
                        // The tag is the index in the window, which starts at startIndex in mList.
                        loadContenthtml(mList.get(startIndex + Integer.parseInt(textView.getTag().toString())).getText());
                        scrollToY(ll_body);
                    }
                }
            });
            // Page 1 resets the window to the start. With more than four sub-contents the first
            // four buttons are rebuilt and Next returns; otherwise the existing buttons already
            // cover the list. The main content is then reloaded.
            tvTextPaging1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startIndex = 0;
                    if (mList.size() > startIndex + 4) {
                        llNext.setVisibility(View.VISIBLE);
                        List<NewsSubContent> tempSubContentList = new ArrayList<>(mList.subList(startIndex, startIndex + 4));
                        addViewPagingMore(tempSubContentList);
                    } else {
                        llNext.setVisibility(View.GONE);
                    }
                    resetMorePaging();
                    tvTextPaging1.setActivated(true);
                    loadContenthtml(pureContent);
                    scrollToY(ll_body);
                }
            });
            // The row appears only when Util.isNotNull accepts the list.
            llPagingMain.setVisibility(View.VISIBLE);
        } else {
            llPagingMain.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the button row for the current window. Labels count from startIndex + 2 because
     * page 1 is the main body and sub-contents are 0-based, so startIndex 1 gives 3, 4, 5 and 6.
     * Each tag holds the position within tempSubContentList, which is what a click loads.
     */
    public void addViewPagingMore(final List<NewsSubContent> tempSubContentList) {
        int indexLoop = startIndex;
        llPaging.removeAllViews();
        for (int i = 0; i < tempSubContentList.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_paging_news, null);
            TextView textView = (TextView) view.findViewById(R.id.tvText);
            textView.setText(String.valueOf(indexLoop + 2));
            textView.setTag(i);
            textView.setTypeface(Util.getRegularCustomFont(textView.getContext()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap turns page 1 and every other button off before marking this one, so
                    // only one page is active at a time.
                    tvTextPaging1.setActivated(false);
                    TextView textViewOnClick = (TextView) view.findViewById(R.id.tvText);
                    loadContenthtml(tempSubContentList.get(Integer.parseInt(textViewOnClick.getTag().toString())).getText());
                    resetMorePaging();
                    textViewOnClick.setActivated(true);
                    scrollToY(ll_body);
                }
            });
            indexLoop++;
            llPaging.addView(view);
        }
    }

    /**
     * Turns page 1 and every sub-page button off; each shown caller then activates exactly one.
     */
    public void resetMorePaging() {
        tvTextPaging1.setActivated(false);
        int count = llPaging.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) llPaging.getChildAt(i).findViewById(R.id.tvText);
            textView.setActivated(false);
        }
    }

    /**
     * Returns the 1-based position of the first active button, such as 3 for the third, or 0 when
     * none is active.
     */
    public int checkActivePaging() {
        int count = llPaging.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView textView = (TextView) llPaging.getChildAt(i).findViewById(R.id.tvText);
            if (textView.isActivated()) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Both media helpers tolerate being called before the view is bound.
     */
    public void releaseMediaPlayer() {
        if (custom_video_layout != null) {
            custom_video_layout.releasePlayer();
        }
    }

    public void pauseMediaPlayer() {
        if (custom_video_layout != null) {
            custom_video_layout.pause();
        }
    }

    /**
     * Channel ids arrive as strings. A non-numeric or null id makes Integer.valueOf throw
     * NumberFormatException, which is printed and skips the record.
     */
    private void addBeritaAndaFromChannelIdString(String channelId) {
        try {
            AppController.addBeritaAndaByChannelId(Integer.valueOf(channelId));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void setCustomFonts() {
        channelName.setTypeface(Util.getBoldCustomFont(getContext()));
        newsTitle.setTypeface(Util.getBoldCustomFont(getContext()));
        tv_first_image_summary.setTypeface(Util.getRegularCustomFont(getContext()));
        author.setTypeface(Util.getRegularCustomFont(getContext()));
        timePublished.setTypeface(Util.getRegularCustomFont(getContext()));

        tvTextPaging1.setTypeface(Util.getRegularCustomFont(getContext()));
        tvNext.setTypeface(Util.getRegularCustomFont(getContext()));
        tvDots.setTypeface(Util.getRegularCustomFont(getContext()));

        news_recommendation_text.setTypeface(Util.getBoldCustomFont(getContext()));
    }

    /**
     * True when any part of child lies within the hit rectangle of container.
     */
    private boolean isViewVisible(View container, View child) {
        Rect scrollBounds = new Rect();
        container.getHitRect(scrollBounds);
        return child.getLocalVisibleRect(scrollBounds);
    }

    /**
     * Posted to the view's queue, so it runs after the current call returns. Zoom above 1x is
     * reset first, and then the scroll view moves to view's top edge, measured relative to its
     * parent.
     */
    private void scrollToY(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                if(zoom_view.getZoom() > 1) zoom_view.resetZoomToOriginal();
                paralaxScroll.scrollTo(0, view.getTop());
            }
        });
    }

    /**
     * Controls the to-top button; it is created in onViewCreated and nulled in onDetach.
     */
    private AnimationController moveToTopAnimation;

    /**
     * True between onZoomStarted and onZoomEnded; while it is set, scrolling never shows the
     * to-top button.
     */
    private boolean isZoomIn;

    /**
     * Handles HTML5 fullscreen video. The two-argument onShowCustomView lays the player view over
     * the whole decor view and saves the current system UI flags and requested orientation. It
     * then hides navigation in sticky immersive mode and forces landscape. onHideCustomView undoes
     * each step and notifies WebView through the saved callback. A second show request while one
     * is open closes the open one instead.
     */
    private class MyCustomWebChromeClient extends WebChromeClient {

        private View mCustomView;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;

        /**
         * With no fullscreen view it returns null. Otherwise it decodes a bitmap from the app
         * resources by a fixed numeric id, using the context kept since onAttach.
         */
        public Bitmap getDefaultVideoPoster() {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(context.getResources(), 2130837573);
        }

        /**
         * The three-argument form just defers to WebChromeClient's default.
         */
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view,requestedOrientation,callback);
        }

        /**
         * A custom view must be showing, because the saved callback is invoked without a null
         * check. Restoring the flags and orientation also needs the activity to still be attached.
         */
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // UI flags and orientation are saved before they are changed, so onHideCustomView can
            // restore both.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getActivity().getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Exposed to page JavaScript as "Zalneza". Its methods run on a WebView background thread, not
     * the UI thread.
     */
    private class JsHandler {
        /**
         * Receives src and alt from the injected clickPhoto script and opens the zoom viewer with
         * a one-image list, without the shared-element transition that the header taps use.
         */
        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void clickPhoto(String src, String alt) {
            Log.d(JsHandler.class.getSimpleName(), "url : " + src + "\ndescription : " + alt);

            Intent intent = new Intent(getActivity(), PhotoZoomableActivity.class);
            Image image = new Image();
            image.setImage(src);
            image.setSummary(alt);
            List<Image> images = new ArrayList<>();
            images.add(image);
            intent.putParcelableArrayListExtra("IMAGES_DATA", (ArrayList<? extends Parcelable>) images);
            intent.putExtra("PHOTO_LIST_SIZE", images.size());
            startActivity(intent);
        }
    }

    /**
     * Asks the chrome client that hideCustomView closes.
     */
    public boolean inCustomView() {
        return myCustomWebChromeClient != null && ((MyCustomWebChromeClient) myCustomWebChromeClient).mCustomView != null;
    }

    /**
     * Needs inCustomView() to be true first; myCustomWebChromeClient is null after onDetach.
     */
    public void hideCustomView() {
        myCustomWebChromeClient.onHideCustomView();
    }

    /**
     * Bus event for the 120-hour widget. The host must be a DetailNewsActivity, since the list is
     * read from it through a cast. The container is cleared before the new widget is added, so
     * repeated events keep a single widget.
     */
    @Subscribe
    public void populateWidget120(News120hoursModelSubscriber data) {
        if (getActivity() == null) {
            return;
        }
        List<NewsData> listWidget120 = ((DetailNewsActivity)getActivity()).getNews120hoursList();
        if(Util.isNotNull(listWidget120)){
            Widget120HView widget120H = new Widget120HView(context);
            widget120H.setList(listWidget120, 1);
            llWidget120H.removeAllViews();
            llWidget120H.addView(widget120H);
            llWidget120H.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Redraws the popular strip from the held list on every event or direct call, with a new
     * horizontal layout manager and adapter; nothing is drawn while the list is missing.
     */
    @Subscribe
    public void populatePopularData(PopularModelSubscriber data) {
        if (getActivity() == null) {
            return;
        }
        List<NewsData> listPopular = getNewsTerpopulerList();
        if(Util.isNotNull(listPopular)){
            llWidgetPopuler.setVisibility(View.VISIBLE);

            tvTitleWidget.setText(getString(R.string.text_popular));
            tvTitleWidget.setTypeface(Util.getBoldCustomFont(getContext()));

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            rvWidgetFotoVideo.setHasFixedSize(true);
            rvWidgetFotoVideo.setLayoutManager(mLayoutManager);

            AdapterWidgetImageSlider adapter = new AdapterWidgetImageSlider(listPopular, 1, 1);
            rvWidgetFotoVideo.setAdapter(adapter);
        }
    }

    public void actionShare(){
        try {
            String title = "";
            String url = "";

            switch (URL_TYPE) {
                case "PHOTO":
                    url = detailPhoto.getUrl();
                    title = detailPhoto.getTitle();
                    break;
                case "VIDEO":
                    url = detailVideo.getUrl();
                    title = detailVideo.getTitle();
                    break;
                default:
                    url = newsData == null ? detailNews.getUrl() : newsData.getUrl();
                    title = newsData == null ? detailNews.getTitle() : newsData.getTitle();
                    break;
            }
            if (Util.isNotNull(url) && !url.startsWith("http")) url = "https://" + url;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, url);
            share.setType("text/plain");
            startActivity(share);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public List<NewsData> getNewsTerpopulerList() {
        return newsTerpopulerList;
    }

    public void setNewsRecommendationBackground(int numberOfItems) {
    }
}

/*
 * Drives a RecyclerView news feed laid out as a headline block at position 0, the news rows, a
 * load-more row and a footer row, with extra widgets placed inside chosen news rows. The host
 * passes the news list, channel and callbacks to the constructor, then pushes side data through
 * the update methods; each one stores its own copy in a field and calls notifyDataSetChanged, so
 * every visible row is bound again from those fields. The headline bind builds the live stream
 * player, the headline pager and the shortcut strip. Big and small news binds fill a shared widget
 * container chosen by row position and a remote-config flag. The live stream player is state
 * shared by the headline bind, view detach and nullifyGlobalVariables, and each of them can
 * release it.
 */
package com.zalneza.apps.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.LiveStream;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.Shortcut;
import com.zalneza.apps.model.pojo.TrandingTopic;
import com.zalneza.apps.model.pojo.WidgetTrandingModel;
import com.zalneza.apps.model.type.ChanelNameType;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.CustomRecyclerViewOnScrollListener2;
import com.zalneza.lib.customview.Footer;
import com.zalneza.lib.customview.FooterView;
import com.zalneza.lib.customview.InfiniteCirclePageIndicator;
import com.zalneza.lib.customview.InfinitePagerAdapter;
import com.zalneza.lib.customview.InfiniteViewPager;
import com.zalneza.lib.customview.LiveStreamView;
import com.zalneza.lib.customview.WidgetEditorChoiceView;
import com.zalneza.lib.customview.WidgetRecommendationView;
import com.zalneza.lib.customview.WidgetTrendingTopicsView;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterFeedNews extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type values only need to be distinct: getItemViewType returns them and both
     * onCreateViewHolder and onBindViewHolder switch on them, so the gaps between the numbers have
     * no effect.
     */
    private static final int ITEM_VIEW_TYPE_HEADLINE_VIEWPAGER = 0;
    private static final int ITEM_VIEW_TYPE_BIG_NEWS = 2;
    private static final int ITEM_VIEW_TYPE_SMALL_LIST_NEWS = 3;
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = 4;
    private static final int ITEM_VIEW_TYPE_FOOTER = 7;
    /**
     * Adapter positions that are multiples of this value (4, 8, 12, …) become big news rows. The
     * click handlers also divide news indexes by it to build analytics labels that cover groups of
     * four items.
     */
    private static final int MOD_ITEM = 4;
    /**
     * Made once in the constructor and handed to every footer holder, in the same way that
     * loadMore is handed to every load-more holder. Each holder therefore shares one View
     * instance.
     */
    private final View footerView;
    /**
     * A color resource id, not a color value. It is resolved with Util.getColor when the trending
     * topics widget is drawn.
     */
    private final int color;
    private FeedNewsCallback feedNewsCallback;
    private LiveStreamCallback liveStreamCallback;
    private List<NewsData> news;
    /**
     * Starts as three placeholder entries from generateHeadlineDummy, so the headline pager has
     * content to show before updateHeadlineNews arrives.
     */
    private List<NewsData> headlineList;

    private Channel channel;
    private List<NewsData> pialaDunia2018List, populerList, viralList, photoList, videoList, data120HList, dataRecommendationList;
    private List<TrandingTopic> topicsList;
    private List<WidgetTrandingModel> widgetTopicsList;
    private List<HotTopic> editorChoiceList;
    /**
     * Holds the headline holder's top ad frame once configureHeadline has made that frame visible.
     */
    private FrameLayout ctn_ads;
    private List<Shortcut> shortcutsList;
    private LiveStream mLiveStream;
    /**
     * The player currently placed in the headline row. configureHeadline creates it, and
     * configureHeadline, onViewDetachedFromWindow and nullifyGlobalVariables release it.
     */
    private LiveStreamView liveStreamView;
    private final Activity activity;
    /**
     * A one-shot flag: once it is true, configureHeadline no longer shows the top ad frame.
     */
    private boolean isAdConfigured;
    /**
     * Must be a Footer, because showLoading, hideLoading, showError and showDone cast it to that
     * type.
     */
    private final View loadMore;

    public AdapterFeedNews(List<NewsData> newsList, Channel channel, FeedNewsCallback feedNewsCallback,
                           Context context, Activity activity, View loadingView, int color) {
        // Without this check the load-more row would be created around a null view.
        if (loadingView == null) {
            throw new IllegalArgumentException("loadMore may not be null");
        }
        this.news = newsList;
        this.channel = channel;
        this.feedNewsCallback = feedNewsCallback;
        this.loadMore = loadingView;
        footerView = new FooterView(context);
        this.activity = activity;
        this.color = color;
        headlineList = generateHeadlineDummy();
        isAdConfigured = false;
        // A null channel, or a channel named HIGHEND in any case, leaves isAdConfigured false, and
        // any other channel sets it true. getChannelName must not return null for a non-null
        // channel, or this line throws.
        if (channel == null) {
        } else if (!channel.getChannelName().toUpperCase().equalsIgnoreCase("HIGHEND")) {
            isAdConfigured = true;
        }
    }

    @Override
    public int getItemCount() {
      // Adds three rows around the news: the headline, load-more and footer. For example, 10 news
      // items give 13 rows: 0 is the headline, 1–10 are news, 11 is load-more and 12 is the
      // footer. An empty or null list shows nothing, not even the headline.
      if(news != null && news.size() != 0)
          return news.size() + 3;
      else
          return 0;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // When the headline row scrolls off, its player is released and the field is nulled. The
        // LiveStreamCallback then does nothing, and the next headline bind builds a fresh player.
        if (holder instanceof ViewHolder && ((ViewHolder) holder).isHeadlineView && liveStreamView != null) {
            liveStreamView.releasePlayer();
            liveStreamView = null;
        }

        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = null;

        switch (viewType) {
            case ITEM_VIEW_TYPE_HEADLINE_VIEWPAGER:
                itemView = inflater.inflate(R.layout.headline_viewpager, viewGroup, false);
                viewHolder = new ViewHolder(itemView, true);
                break;
            case ITEM_VIEW_TYPE_BIG_NEWS:
                itemView = inflater.inflate(R.layout.big_news_item, viewGroup, false);
                viewHolder = new ViewHolder(itemView, false);
                break;
            case ITEM_VIEW_TYPE_LOAD_MORE:
                // Load-more and footer rows reuse the single views the adapter owns, instead of
                // inflating a layout as the other rows do.
                viewHolder = new FooterViewHolder(loadMore);
                break;
            case ITEM_VIEW_TYPE_FOOTER:
                viewHolder = new FooterViewHolder(footerView);
                break;
            case ITEM_VIEW_TYPE_SMALL_LIST_NEWS:
            default:
                itemView = inflater.inflate(R.layout.small_news_item, viewGroup, false);
                viewHolder = new ViewHolder(itemView, false);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        /** check if position is first */
        if (position == 0) {
            return ITEM_VIEW_TYPE_HEADLINE_VIEWPAGER;
        } else if (position == news.size()+1) {
            return ITEM_VIEW_TYPE_LOAD_MORE;
        } else if (position == news.size()+2) {
            return ITEM_VIEW_TYPE_FOOTER;
        } else if (position % MOD_ITEM == 0) {
            return ITEM_VIEW_TYPE_BIG_NEWS;
        }else {
            return ITEM_VIEW_TYPE_SMALL_LIST_NEWS;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the type recorded when the holder was created, so the cast below always matches the
        // holder class that onCreateViewHolder built for that type.
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case ITEM_VIEW_TYPE_HEADLINE_VIEWPAGER:
                ViewHolder headlineViewHolder = (ViewHolder) viewHolder;
                configureHeadline(headlineViewHolder);
                break;
            case ITEM_VIEW_TYPE_BIG_NEWS:
                ViewHolder bigViewHolder = (ViewHolder) viewHolder;
                // Adapter positions are shifted by one because the headline takes position 0, so
                // position - 1 is the index into news.
                configureBigNews(bigViewHolder, position - 1);
                break;
            case ITEM_VIEW_TYPE_LOAD_MORE:
            case ITEM_VIEW_TYPE_FOOTER:
                break;
            case ITEM_VIEW_TYPE_SMALL_LIST_NEWS:
            default:
                ViewHolder smallViewHolder = (ViewHolder) viewHolder;
                configureSmallListNews(smallViewHolder, position - 1);
                break;
        }
    }

    /**
     * The four footer-state methods change the shared load-more view in place, so no notify call
     * is needed. They throw ClassCastException if the view given to the constructor is not a
     * Footer.
     */
    public void showLoading() {
        Footer footer = (Footer) loadMore;
        footer.setLoading();
    }

    public void hideLoading() {
        Footer footer = (Footer) loadMore;
        footer.hideLoading();
    }

    public void showError() {
        Footer footer = (Footer) loadMore;
        footer.setError();
    }

    public void showDone() {
        Footer footer = (Footer) loadMore;
        footer.setDone();
    }

    public void updateHeadlineNews(List<NewsData> dataList) {
        // Every update method follows this pattern: it copies the argument so that later edits by
        // the caller do not reach the adapter, and a null argument throws NullPointerException
        // from the ArrayList constructor. notifyDataSetChanged rebinds the headline too, which
        // builds a new live stream player whenever a stream is set.
        headlineList = new ArrayList<>(dataList);

        notifyDataSetChanged();
    }

    public void updateTopicNews(List<TrandingTopic> dataList) {
        // The full copy kept in topicsList is read only by showHotTopicWidget, as its check for
        // content. The pages built below are what the widget actually draws.
        topicsList = new ArrayList<>(dataList);

        // Topics are split into pages of at most five, and each page carries its starting rank.
        // With 8 topics the pages are items 1–5 (startNo 1) and items 6–8 (startNo 6). With more
        // than 10 topics the second page stops at the tenth.
        if (dataList.size() > 5) {
            widgetTopicsList = new ArrayList<>();
            WidgetTrandingModel widgetTrandingModel = new WidgetTrandingModel();
            widgetTrandingModel.setDataList(dataList.subList(0, 5));
            widgetTrandingModel.setStartNo(1);
            widgetTopicsList.add(widgetTrandingModel);

            WidgetTrandingModel widgetTrandingModel1 = new WidgetTrandingModel();
            widgetTrandingModel1.setDataList(dataList.subList(5, Math.min(dataList.size(), 10)));
            widgetTrandingModel1.setStartNo(6);
            widgetTopicsList.add(widgetTrandingModel1);
        } else if (dataList.size() <= 5) {
            widgetTopicsList = new ArrayList<>();
            WidgetTrandingModel widgetTrandingModel = new WidgetTrandingModel();
            widgetTrandingModel.setStartNo(1);
            widgetTrandingModel.setDataList(dataList);
            widgetTopicsList.add(widgetTrandingModel);
        }

        notifyDataSetChanged();
    }

    public void updatePhotoData(List<NewsData> dataList) {
        photoList = new ArrayList<>(dataList);

        notifyDataSetChanged();
    }

    public void updateVideoData(List<NewsData> dataList) {
        videoList = new ArrayList<>(dataList);

        notifyDataSetChanged();
    }

    public void updateEditorChoiceData(List<HotTopic> dataList) {
        editorChoiceList = new ArrayList<>(dataList);

        notifyDataSetChanged();
    }

    public void update120hoursData(List<NewsData> dataList) {
        data120HList = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    public void updateShortcutsData(List<Shortcut> dataList) {
        shortcutsList = new ArrayList<>(dataList);

        notifyDataSetChanged();
    }

    public void updateRecommendationData(List<NewsData> dataList) {
        dataRecommendationList = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    public void updateLiveStream(LiveStream data) {
        // A null value hides the live stream container on the next headline bind. The player that
        // is already running is only released by detach, by nullifyGlobalVariables, or by the next
        // bind that has a stream.
        mLiveStream = data;
        notifyDataSetChanged();
    }

    public void checkHeadlineNewsEmpty() {
        // The list is cleared instead of nulled. On the next bind the headline pager area is
        // hidden because its size is 0, and a later updateHeadlineNews replaces the list.
        if (headlineList != null) {
            headlineList.clear();
            notifyDataSetChanged();
        }
    }

    public void updateSepakbola2018News(List<NewsData> dataList) {
        pialaDunia2018List = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    public void updatePopularNews(List<NewsData> dataList) {
        populerList = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    public void updateViralNews(List<NewsData> dataList) {
        viralList = new ArrayList<>(dataList);
        notifyDataSetChanged();
    }

    /**
     * This drops every reference the adapter holds. Afterwards news is null, so getItemCount
     * returns 0 and the adapter shows nothing until it is fed again. The live stream player is
     * released before it is dropped.
     */
    public void nullifyGlobalVariables() {
        channel = null;
        feedNewsCallback = null;
        liveStreamCallback = null;
        news = null;
        headlineList = null;

        pialaDunia2018List = populerList = viralList = null;

        topicsList = null;
        widgetTopicsList = null;

        photoList = null;
        videoList = null;

        editorChoiceList = null;
        data120HList = null;
        shortcutsList = null;
        dataRecommendationList = null;
        mLiveStream = null;
        if (liveStreamView != null) {
            liveStreamView.releasePlayer();
        }
        liveStreamView = null;
    }

    /**
     * One holder class serves the headline, big and small layouts. findViewById leaves a field
     * null when that layout lacks the view, which is why the constructor checks for null. Each
     * configure method assumes that the views it touches exist in its own layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView newsType;
        private final TextView channelNameTextview;
        private final ImageView image;
        private final TextView timePublishedTextview;
        private final TextView tvCountPhoto;
        private final TextView newsTitleTextview;
        private final TextView txtBeritaTerkini;
        private final LinearLayout llViewSmallNews;
        private final LinearLayout llShare;
        private final LinearLayout llBookmark;
        private final LinearLayout llAdsWidget;
        private final LinearLayout llWidget;
        private final InfiniteViewPager pager;
        private final InfiniteCirclePageIndicator indicator;
        private final ImageView bookmarkButton;
        private final RelativeLayout llViewHeader;
        private final LinearLayout llLiveStream;
        private final FrameLayout fr_bottom;
        private final FrameLayout fr_top;
        /**
         * True only for holders built from the headline layout. onViewDetachedFromWindow checks it
         * to decide whether to release the player.
         */
        private final boolean isHeadlineView;

        ViewHolder(View view, boolean isHeadlineView) {
            super(view);

            txtBeritaTerkini = (TextView) view.findViewById(R.id.txtBeritaTerkini);
            llViewSmallNews = (LinearLayout) view.findViewById(R.id.llViewSmallNews);
            image = (ImageView) view.findViewById(R.id.iv_news_image);
            newsType = (ImageView) view.findViewById(R.id.iv_news_type);
            channelNameTextview = (TextView) view.findViewById(R.id.tv_channel_name);
            timePublishedTextview = (TextView) view.findViewById(R.id.tv_time_published);
            newsTitleTextview = (TextView) view.findViewById(R.id.tv_news_title);
            tvCountPhoto = (TextView) view.findViewById(R.id.tvCountPhoto);
            llShare = (LinearLayout) view.findViewById(R.id.llShare);
            llBookmark = (LinearLayout) view.findViewById(R.id.llBookmark);
            llAdsWidget = (LinearLayout) view.findViewById(R.id.llAdsWidget);
            llWidget = (LinearLayout) view.findViewById(R.id.llWidget);
            pager = (InfiniteViewPager) view.findViewById(R.id.pager);
            indicator = (InfiniteCirclePageIndicator) view.findViewById(R.id.indicator);
            bookmarkButton = (ImageView) view.findViewById(R.id.iv_bookmark);
            llViewHeader = (RelativeLayout) view.findViewById(R.id.llViewHeader);
            llLiveStream = (LinearLayout) view.findViewById(R.id.llLiveStream);
            fr_bottom = (FrameLayout) view.findViewById(R.id.fr_ads_small_bottom);
            fr_top = (FrameLayout) view.findViewById(R.id.fr_ads_small_top);
            this.isHeadlineView = isHeadlineView;

            if (channelNameTextview != null) {
                channelNameTextview.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            }

            if (timePublishedTextview != null) {
                timePublishedTextview.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));
            }

            if (tvCountPhoto != null) {
                tvCountPhoto.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));
            }

            // Both ad frames start hidden on every new holder. configureHeadline is the only shown
            // code that makes fr_top visible.
            if (fr_bottom != null) {
                fr_bottom.setVisibility(View.GONE);
            }
            if (fr_top != null) {
                fr_top.setVisibility(View.GONE);
            }

        }

    }

    /**
     * A plain helper, not a RecyclerView holder. It binds the views of an ad layout, sets fonts
     * and colors the sponsored label with the NEWS channel color. Unlike ViewHolder it does not
     * check for null, so the ad layout must contain all four views.
     */
    class AdViewHolder implements View.OnClickListener {
        private final LinearLayout llViewSmallNews;
        private final TextView advertiserName;
        private final ImageView adImage;
        private final TextView adSponsoredLabel;

        AdViewHolder(View view) {
            llViewSmallNews = (LinearLayout) view.findViewById(R.id.llViewSmallNews);
            advertiserName = (TextView) view.findViewById(R.id.tv_ads_title);
            adImage = (ImageView) view.findViewById(R.id.iv_ads_image);
            adSponsoredLabel = (TextView) view.findViewById(R.id.tv_ads_label);

            llViewSmallNews.setOnClickListener(this);

            setCustomFonts();
        }

        @Override
        public void onClick(View v) {
        }

        private void setCustomFonts() {
            advertiserName.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            adSponsoredLabel.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            adSponsoredLabel.setTextColor(ZalnezaApplication.getContext().getResources().getColor(Channel.NEWS.getColor()));
        }
    }

    class UnifiedAdViewHolder {
        private void setCustomFonts() {
        }
    }

    /**
     * Binds the headline row in order: live stream, headline pager, shortcut strip, and then
     * possibly the top ad frame. It runs again after every update method, because each of them
     * calls notifyDataSetChanged.
     */
    private void configureHeadline(ViewHolder holder) {
        // A new player view and callback are made on every headline bind while a stream is set,
        // and the player they replace is released. The callback reads the field liveStreamView
        // when it runs, so it controls whichever player is current and does nothing once that
        // field is null.
        if (mLiveStream != null) {
            if (liveStreamView != null) {
                liveStreamView.releasePlayer();
            }
            liveStreamView = new LiveStreamView(LiveStreamView.WEBVIEW, holder.llLiveStream.getContext(), activity);
            liveStreamCallback = new LiveStreamCallback() {
                @Override
                public void onPause() {
                    if (liveStreamView != null) {
                        liveStreamView.pausePlayer();
                    }
                }

                @Override
                public void onResume() {
                    if (liveStreamView != null) {
                        liveStreamView.resumePlayer();
                    }
                }
            };

            // A source that starts with two slashes gets "https:" in front. The new value is
            // written back into mLiveStream, so later binds see the prefixed source and do not add
            // it twice.
            if (Util.isNotNull(mLiveStream.getSource()) && mLiveStream.getSource().startsWith("//")) {
                mLiveStream.setSource("https:" + mLiveStream.getSource());
            }

            liveStreamView.play(mLiveStream.getSource());
            liveStreamView.setTitle(mLiveStream.getTitle());
            // The old player view is removed before the new one is added, so the container holds
            // exactly one player.
            holder.llLiveStream.removeAllViews();
            holder.llLiveStream.addView(liveStreamView);
            holder.llLiveStream.setVisibility(View.VISIBLE);
        } else {
            holder.llLiveStream.setVisibility(View.GONE);
        }

        if (headlineList != null && headlineList.size() > 0) {
            holder.llViewHeader.setVisibility(View.VISIBLE);
            // A new pager adapter is built on every bind. The placeholder entries count as
            // content, so the header is only hidden after checkHeadlineNewsEmpty or an empty
            // update.
            InfinitePagerAdapter adapter = new InfinitePagerAdapter(new AdapterHeadline(holder.llViewHeader.getContext(),
                    headlineList, channel, feedNewsCallback));
            adapter.setOneItemMode();
            holder.pager.setAdapter(adapter);
            holder.indicator.setSnap(true);
            holder.indicator.setViewPager(holder.pager);
        } else {
            holder.llViewHeader.setVisibility(View.GONE);
        }

        // The shortcut strip goes into the headline holder's llWidget, the same container that
        // news rows use for their widgets.
        showShortcutList(holder);

        // A null channel is treated as HIGHEND, so no ad frame is shown in that case.
        String channelName = "HIGHEND";
        if (channel != null)
            channelName = channel.getChannelName();

        if (!isAdConfigured && !channelName.equalsIgnoreCase("HIGHEND")) {
            holder.fr_top.setVisibility(View.VISIBLE);
            ctn_ads = holder.fr_top;
            isAdConfigured = true;

        }
    }

    /**
     * position is the index into news, and pos below equals the adapter position. Because big rows
     * only sit at multiples of 4, the widget slots 4 to 24 all fall on big rows.
     */
    private void configureBigNews(final ViewHolder holder, final int position) {

        final NewsData data = news.get(position);

        holder.newsTitleTextview.setText(Util.getHtmlFromString(data.getTitle()));
        holder.newsTitleTextview.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
        PicassoController.loadImageWithFitCenterCrop(data.getThumbnail(), holder.image);

        // The type icon comes from the Channel that matches both the item's channel name and its
        // id.
        holder.newsType.setImageResource(Channel.getChannelByNameWithId(data.getChannelName(), data.getChannelId()).getIconDrawable());

        // The match is exact and case-sensitive, so only "Bisnis" and "Economy" get the replaced
        // finance label.
        if ("Bisnis".equals(data.getChannelName()) || "Economy".equals(data.getChannelName())) {
            holder.channelNameTextview.setText(holder.channelNameTextview.getResources().getString(R.string.text_finance_replaced));
        } else {
            holder.channelNameTextview.setText(data.getChannelName());
        }

        holder.timePublishedTextview.setText(data.getTimeAgo());

        // Share and bookmark are hidden on every bind, so a recycled holder never keeps them.
        holder.llShare.setVisibility(View.GONE);
        holder.llBookmark.setVisibility(View.GONE);

        // The handler captures this bind's index. The label groups indexes in fours: index 3 gives
        // "Breaking1" and index 7 gives "Breaking2".
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedNewsCallback.onClick(news, position);
                String key = "Breaking" + ((position / MOD_ITEM) + 1);
                AnalyticsController.sendEventLabel(key);
            }
        });

        // The count uses getCountphoto when Util.isNotNull accepts it, and otherwise the size of
        // getNewsImages; for example, seven images give "7". If neither exists the text is empty
        // but still visible.
        if ("photo".equalsIgnoreCase(news.get(position).getType())) {
            holder.tvCountPhoto.setVisibility(View.VISIBLE);
            String countPhoto = "";
            if (Util.isNotNull(news.get(position).getCountphoto())) {
                countPhoto = news.get(position).getCountphoto();
            } else {

                if (news.get(position).getNewsImages() == null) {
                    countPhoto = "";
                } else {
                    countPhoto = countPhoto + news.get(position).getNewsImages().size();
                }
            }
            holder.tvCountPhoto.setText(countPhoto);
        } else {
            holder.tvCountPhoto.setVisibility(View.GONE);
        }

        holder.llAdsWidget.setVisibility(View.GONE);

        // The remote-config flag is read on each bind and selects between two widget schedules for
        // the same slots.
        boolean isNewWidget = ZalnezaApplication.getInstance().getFirebaseRemoteConfig().getBoolean("showAdditionalWidget");

        // The container is hidden first, and each show method makes it visible only when its list
        // has data. An empty list therefore leaves the row without a widget, even though older
        // views may still sit inside the hidden container.
        holder.llWidget.setVisibility(View.GONE);

        // Slots with the flag on, then off: 4 is World Cup or popular, 8 is popular or hot topic,
        // 12 is hot topic or editor's choice, 16 is editor's choice or video, 20 is video or
        // recommendation, and 24 is recommendation or nothing.
        int pos = position + 1;
        if (pos == 4) {
            if (isNewWidget) {
                //Show piala dunia
                showPialaDunia2018Widget(holder);
            } else {
                //Show Terpopuler
                showTerpopulerWidget(holder);
            }

        } else if (pos == 8) {
            if (isNewWidget) {
                //show terpopuler
                showTerpopulerWidget(holder);
            } else {
                //show topic
                showHotTopicWidget(holder);
            }

        } else if (pos == 12) {
            if (isNewWidget) {
                //show hotTopic
                showHotTopicWidget(holder);
            } else {
                //show 120 hours photo
                show120hoursPhotoAndEditorChoiceWidget(holder);
            }

        } else if (pos == 16) {
            if (isNewWidget) {
                //show editorChoice
                show120hoursPhotoAndEditorChoiceWidget(holder);
            } else {
                //show video
                showVideoWidget(holder);
            }

        } else if (pos == 20) {
            if (isNewWidget) {
                //show video
                showVideoWidget(holder);
            } else {
                //show recommendation
                showRecommendationWidget(holder);
            }
        } else if (pos == 24) {
            if (isNewWidget) {
                //show recommendation
                showRecommendationWidget(holder);
            }
        }
    }

    /**
     * The image slider widgets share one shape: inflate the slider layout, set the title, attach a
     * horizontal list with its adapter and scroll listener, then replace the container's content.
     * Here the title comes from the remote-config key "widgetAdditionalName".
     */
    private void showPialaDunia2018Widget(ViewHolder holder) {
        if (pialaDunia2018List != null && pialaDunia2018List.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(holder.llWidget.getContext());
            View widgetView = inflater.inflate(R.layout.widget_image_slider_view, null);
            TextView tvTitle = (TextView) widgetView.findViewById(R.id.tvTitleWidget);
            final TextView tvIndicatorCount = (TextView) widgetView.findViewById(R.id.tvIndicatorCount);
            RecyclerView rvWidget = (RecyclerView) widgetView.findViewById(R.id.rvWidgetFotoVideo);
            tvTitle.setText(ZalnezaApplication.getInstance().getFirebaseRemoteConfig().getString("widgetAdditionalName"));
            tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvIndicatorCount.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(holder.llWidget.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvWidget.setHasFixedSize(true);
            rvWidget.setLayoutManager(linearLayoutManager);
            final AdapterWidgetImageSlider adapterWidgetImageSlider = new AdapterWidgetImageSlider(pialaDunia2018List, AdapterWidgetImageSlider.PIALA_DUNIA_TYPE);
            rvWidget.setAdapter(adapterWidgetImageSlider);
            rvWidget.addOnScrollListener(new CustomRecyclerViewOnScrollListener2(linearLayoutManager,
                    pialaDunia2018List.size(), adapterWidgetImageSlider.getInitialFirstPosition(), null));
            // Starts the list at the position the adapter reports, the same value given to the
            // scroll listener as its start.
            rvWidget.scrollToPosition(adapterWidgetImageSlider.getInitialFirstPosition());
            holder.llWidget.removeAllViews();
            holder.llWidget.addView(widgetView);
            holder.llWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same shape as the World Cup widget, but the title comes from a string resource and the
     * slider uses TERPOPULER_TYPE.
     */
    private void showTerpopulerWidget(ViewHolder holder) {
        if (populerList != null && populerList.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(holder.llWidget.getContext());
            View widgetView = inflater.inflate(R.layout.widget_image_slider_view, null);
            TextView tvTitle = (TextView) widgetView.findViewById(R.id.tvTitleWidget);
            final TextView tvIndicatorCount = (TextView) widgetView.findViewById(R.id.tvIndicatorCount);
            RecyclerView rvWidget = (RecyclerView) widgetView.findViewById(R.id.rvWidgetFotoVideo);

            tvTitle.setText(holder.llWidget.getContext().getString(R.string.text_popular));
            tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvIndicatorCount.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(holder.llWidget.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvWidget.setHasFixedSize(true);
            rvWidget.setLayoutManager(linearLayoutManager);
            final AdapterWidgetImageSlider adapterWidgetImageSlider = new AdapterWidgetImageSlider(populerList, AdapterWidgetImageSlider.TERPOPULER_TYPE);
            rvWidget.setAdapter(adapterWidgetImageSlider);
            rvWidget.addOnScrollListener(new CustomRecyclerViewOnScrollListener2(linearLayoutManager,
                    populerList.size(), adapterWidgetImageSlider.getInitialFirstPosition(), null));
            rvWidget.scrollToPosition(adapterWidgetImageSlider.getInitialFirstPosition());
            holder.llWidget.removeAllViews();
            holder.llWidget.addView(widgetView);
            holder.llWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses a different slider adapter and adds no scroll listener or initial scroll, so the list
     * starts at its first item.
     */
    private void showViralWidget(ViewHolder holder) {
        if (viralList != null && viralList.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(holder.llWidget.getContext());
            View widgetView = inflater.inflate(R.layout.widget_image_slider_view, null);
            TextView tvTitle = (TextView) widgetView.findViewById(R.id.tvTitleWidget);
            final TextView tvIndicatorCount = (TextView) widgetView.findViewById(R.id.tvIndicatorCount);
            RecyclerView rvWidget = (RecyclerView) widgetView.findViewById(R.id.rvWidgetFotoVideo);

            tvTitle.setText(holder.llWidget.getContext().getString(R.string.text_viral));
            tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));

            tvIndicatorCount.setVisibility(View.GONE);

            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(holder.llWidget.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvWidget.setHasFixedSize(true);
            rvWidget.setLayoutManager(linearLayoutManager);
            final AdapterWidgetViralImageSlider adapterWidgetViralImageSlider = new AdapterWidgetViralImageSlider(viralList, AdapterWidgetViralImageSlider.TERPOPULER_TYPE);
            rvWidget.setAdapter(adapterWidgetViralImageSlider);

            holder.llWidget.removeAllViews();
            holder.llWidget.addView(widgetView);
            holder.llWidget.setVisibility(View.VISIBLE);
        }
    }

    private void showHotTopicWidget(ViewHolder holder) {
        // Only topicsList is checked for content, but the widget is filled from widgetTopicsList,
        // which holds the first ten of the same topics.
        if (topicsList != null && topicsList.size() != 0) {
            WidgetTrendingTopicsView widgetTrendingTopicsView = new WidgetTrendingTopicsView(holder.llWidget.getContext());
            widgetTrendingTopicsView.setList(widgetTopicsList, Util.getColor(holder.llWidget.getContext(), color));

            holder.llWidget.removeAllViews();
            holder.llWidget.addView(widgetTrendingTopicsView);
            holder.llWidget.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fills the container from editorChoiceList only. It clears the container before checking, so
     * with no picks the container is left empty rather than keeping stale content.
     */
    private void show120hoursPhotoAndEditorChoiceWidget(ViewHolder holder) {
        holder.llWidget.removeAllViews();
        if (editorChoiceList != null && editorChoiceList.size() > 0) {
            WidgetEditorChoiceView widgetEditorChoiceView = new WidgetEditorChoiceView(holder.llWidget.getContext());
            widgetEditorChoiceView.setWidgetTitle(widgetEditorChoiceView.getContext().getString(R.string.text_editors_choice));
            widgetEditorChoiceView.setList(editorChoiceList);
            holder.llWidget.addView(widgetEditorChoiceView);
            holder.llWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The only slider with a visible counter. The scroll listener rewrites it through the
     * onScrollChanged callback.
     */
    private void showVideoWidget(final ViewHolder bigNewsHolder) {
        if (videoList != null && videoList.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(bigNewsHolder.llWidget.getContext());
            View widgetView = inflater.inflate(R.layout.widget_image_slider_view, null);
            TextView tvTitle = (TextView) widgetView.findViewById(R.id.tvTitleWidget);
            final TextView tvIndicatorCount = (TextView) widgetView.findViewById(R.id.tvIndicatorCount);
            RecyclerView rvWidget = (RecyclerView) widgetView.findViewById(R.id.rvWidgetFotoVideo);
            tvTitle.setText(bigNewsHolder.llWidget.getContext().getString(R.string.text_video));
            tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvIndicatorCount.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvIndicatorCount.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(bigNewsHolder.llWidget.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvWidget.setHasFixedSize(true);
            rvWidget.setLayoutManager(linearLayoutManager);
            final AdapterWidgetImageSlider adapterWidgetImageSlider = new AdapterWidgetImageSlider(videoList, AdapterWidgetImageSlider.VIDEO_TYPE);
            rvWidget.setAdapter(adapterWidgetImageSlider);
            rvWidget.addOnScrollListener(new CustomRecyclerViewOnScrollListener2(linearLayoutManager,
                    videoList.size(), adapterWidgetImageSlider.getInitialFirstPosition(),
                    new CustomRecyclerViewOnScrollListener2.OnTextChangedScrollListener() {
                        @Override
                        public void onScrollChanged(int currentPosition, int totalPos) {
                            tvIndicatorCount.setText(String.format(bigNewsHolder.llWidget.getContext().
                                    getString(R.string.terpopuler_indicator_text), currentPosition, totalPos));
                        }
                    }));
            // Sets the counter before any scrolling: with six videos the format gets 1 and 6.
            // Scrolling then passes the current position and the total.
            tvIndicatorCount.setText(String.format(bigNewsHolder.llWidget.getContext().
                    getString(R.string.terpopuler_indicator_text), 1, videoList.size()));
            rvWidget.scrollToPosition(adapterWidgetImageSlider.getInitialFirstPosition());
            bigNewsHolder.llWidget.removeAllViews();
            bigNewsHolder.llWidget.addView(widgetView);
            bigNewsHolder.llWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the container's content only when there are recommendations; otherwise the
     * container keeps whatever it held.
     */
    private void showRecommendationWidget(ViewHolder holder) {
        if (dataRecommendationList != null && dataRecommendationList.size() != 0) {
            WidgetRecommendationView widgetRecommendationView = new WidgetRecommendationView(holder.llWidget.getContext());
            widgetRecommendationView.setWidgetTitle(holder.llWidget.getContext().getString(R.string.text_recommendation));
            widgetRecommendationView.setList(dataRecommendationList);
            holder.llWidget.removeAllViews();
            holder.llWidget.addView(widgetRecommendationView);
            holder.llWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The strip always starts at the first shortcut, and taps go to feedNewsCallback through the
     * shortcut adapter.
     */
    private void showShortcutList(ViewHolder holder) {
        if (shortcutsList != null && shortcutsList.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(holder.llWidget.getContext());
            View view = inflater.inflate(R.layout.widget_shortcut_slider_view, null);
            RecyclerView rvWidget = (RecyclerView) view.findViewById(R.id.rvWidget);
            LinearLayoutManager linearLayoutManager =
                    new LinearLayoutManager(holder.llWidget.getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvWidget.setHasFixedSize(true);
            rvWidget.setLayoutManager(linearLayoutManager);
            rvWidget.setAdapter(new AdapterWidgetShortcutSlider(shortcutsList, feedNewsCallback));
            rvWidget.scrollToPosition(0);

            holder.llWidget.removeAllViews();
            holder.llWidget.addView(view);
            holder.llWidget.setVisibility(View.VISIBLE);
        }
    }

    /**
     * position is the index into news. Unlike big rows, small rows clear and hide their widget
     * container themselves before any slot logic runs.
     */
    private void configureSmallListNews(final ViewHolder holder, final int position) {
        final NewsData data = news.get(position);

        holder.newsTitleTextview.setText(Util.getHtmlFromString(data.getTitle()));
        holder.newsTitleTextview.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));

        PicassoController.loadImageWithFitCenterCrop(data.getThumbnail(), holder.image);
        // The type icon shows only for "video" or "photo" in any case; other types hide it.
        if ("video".equalsIgnoreCase(news.get(position).getType())) {
            holder.newsType.setVisibility(View.VISIBLE);
            holder.newsType.setImageResource(R.drawable.ic_video_24_svg);
        } else if ("photo".equalsIgnoreCase(news.get(position).getType())) {
            holder.newsType.setVisibility(View.VISIBLE);
            holder.newsType.setImageResource(R.drawable.ic_photo_24_svg);
        } else {
            holder.newsType.setVisibility(View.GONE);
        }

        if ("Bisnis".equals(data.getChannelName()) || "Economy".equals(data.getChannelName())) {
            holder.channelNameTextview.setText(holder.channelNameTextview.getResources().getString(R.string.text_finance_replaced));
            holder.channelNameTextview.setTextColor(ZalnezaApplication.getContext().getResources().getColor(Channel.FINANCE.getColor()));
        } else {
            holder.channelNameTextview.setText(data.getChannelName());
        }

        // Runs for every item, so the color that remains comes from the Channel lookup by name and
        // id, including for Bisnis and Economy items.
        holder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(),
                Channel.getChannelByNameWithId(data.getChannelName(), data.getChannelId()).getColor()));
        holder.timePublishedTextview.setText(data.getTimeAgo());

        holder.llShare.setVisibility(View.GONE);
        holder.llBookmark.setVisibility(View.GONE);

        holder.llViewSmallNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedNewsCallback.onClick(news, position);
                String key = "Breaking" + ((position / MOD_ITEM) + 1);
                AnalyticsController.sendEventLabel(key);
            }
        });
        // Only the first news item, at adapter position 1, shows the txtBeritaTerkini label;
        // recycled holders hide it again.
        if (position == 0) {
            holder.txtBeritaTerkini.setVisibility(View.VISIBLE);
        } else {
            holder.txtBeritaTerkini.setVisibility(View.GONE);
        }

        if ("photo".equalsIgnoreCase(news.get(position).getType())) {
            holder.tvCountPhoto.setVisibility(View.VISIBLE);
            String countPhoto = "";
            if (Util.isNotNull(news.get(position).getCountphoto())) {
                countPhoto = news.get(position).getCountphoto();
            } else {
                if (news.get(position).getNewsImages() == null) {
                    countPhoto = "";
                } else {
                    countPhoto = countPhoto + news.get(position).getNewsImages().size();
                }
            }
            holder.tvCountPhoto.setText(countPhoto);
        } else {
            holder.tvCountPhoto.setVisibility(View.GONE);
        }

        String channelName = "HIGHEND";
        if (channel != null)
            channelName = channel.getChannelName();

        // Applies only when the adapter's own channel is foto or video; a null channel counts as
        // HIGHEND and skips this.
        if (channelName.equalsIgnoreCase("foto") ||
                channelName.equalsIgnoreCase("video")) {
            if (position != 2) {
                holder.fr_bottom.setVisibility(View.GONE);
            }

        }

        boolean isNewWidget = ZalnezaApplication.getInstance().getFirebaseRemoteConfig().getBoolean("showAdditionalWidget");
        // The container is cleared and hidden here, then made visible before each show call. A
        // slot whose list is empty therefore shows an empty visible container.
        holder.llWidget.setVisibility(View.GONE);
        holder.llWidget.removeAllViews();
        // On API levels below 23 the container's minimum height is also reset to 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            holder.llWidget.setMinimumHeight(0);
        }

        Log.d("Actual position :", String.valueOf(position + 1));
        // Slots with the flag on, then off: 5 is World Cup or editor's choice, 9 is editor's
        // choice or popular, and 13 is popular or viral. All three are small rows, because 5, 9
        // and 13 are not multiples of 4.
        int pos = position + 1;
        if (pos == 5) {
            if (isNewWidget) {
                //Show piala dunia
                holder.llWidget.setVisibility(View.VISIBLE);
                showPialaDunia2018Widget(holder);
            } else {
                // Show 120 hours photo
                holder.llWidget.setVisibility(View.VISIBLE);
                show120hoursPhotoAndEditorChoiceWidget(holder);
            }

        } else if (pos == 9) {
            if (isNewWidget) {
                // Show 120 hours photo
                holder.llWidget.setVisibility(View.VISIBLE);
                show120hoursPhotoAndEditorChoiceWidget(holder);
            } else {
                //Show Terpopuler
                holder.llWidget.setVisibility(View.VISIBLE);
                showTerpopulerWidget(holder);
            }
        } else if (pos == 13) {
            if (isNewWidget) {
                //Show Terpopuler
                holder.llWidget.setVisibility(View.VISIBLE);
                showTerpopulerWidget(holder);
            } else {
                //Show Viral
                holder.llWidget.setVisibility(View.VISIBLE);
                showViralWidget(holder);
            }
        }

    }

    /**
     * Applies only to bookmarked items: it picks a bookmark icon by channel, then adjusts for the
     * item type.
     */
    private void setBookmarkIndicator(ViewHolder viewHolder, int position) {
        if (isBookmarked(news.get(position).getContentId())) {
            ChanelNameType chanelNameType;
            try {
                // valueOf throws for a null or unknown channel name. Both cases fall back to
                // defauil, which reaches the default branch and the news icon.
                chanelNameType = ChanelNameType.valueOf(news.get(position).getChannelName());
            } catch (Exception e) {
                chanelNameType = ChanelNameType.defauil;
                e.printStackTrace();
            }

            switch (chanelNameType) {
                case News:
                    PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, viewHolder.bookmarkButton);
                    break;
                case Economy:
                case Bisnis:
                    PicassoController.loadImage(R.drawable.ic_bookmarkfinance_24dp, viewHolder.bookmarkButton);
                    break;
                case Lifestyle:
                case Food:
                    PicassoController.loadImage(R.drawable.ic_bookmarklifestyle_24dp, viewHolder.bookmarkButton);
                    break;
                case Celebrity:
                    PicassoController.loadImage(R.drawable.ic_bookmarkceleb_24dp, viewHolder.bookmarkButton);
                    break;
                case Bola:
                    PicassoController.loadImage(R.drawable.ic_bookmarkbola_24dp, viewHolder.bookmarkButton);
                    break;
                case Sports:
                    PicassoController.loadImage(R.drawable.ic_bookmarksports_24dp, viewHolder.bookmarkButton);
                    break;
                case Techno:
                    PicassoController.loadImage(R.drawable.ic_bookmarktechno_24dp, viewHolder.bookmarkButton);
                    break;
                default:
                    PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, viewHolder.bookmarkButton);
                    break;
            }

            // Video and photo items replace the channel icon with the news icon; any other type
            // clears the newsType image.
            if ("video".equalsIgnoreCase(news.get(position).getType())) {
                PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, viewHolder.bookmarkButton);
            } else if ("photo".equalsIgnoreCase(news.get(position).getType())) {
                PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, viewHolder.bookmarkButton);
            } else {
                viewHolder.newsType.setImageDrawable(null);
            }
        }
    }

    /**
     * Wraps the shared load-more or footer view. Binding leaves it untouched, because the Footer
     * methods change that view directly.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public View view;

        FooterViewHolder(View v) {
            super(v);
            view = v;
        }
    }

    /**
     * onClick receives the whole news list together with the tapped index. The shortcut strip's
     * adapter receives this same callback.
     */
    public interface FeedNewsCallback {
        void onClick(List<NewsData> list, int position);

        void onBookmark(NewsData newsData);

        void onShare(NewsData newsData);

        void onClickShortcut(Shortcut shortcut);
    }


    /**
     * Obtained through getLiveStreamCallback so the host can pause and resume whichever player is
     * current.
     */
    public interface LiveStreamCallback {
        void onPause();
        void onResume();
    }

    /**
     * Three items flagged as dummy and carrying no other data. The headline pager shows them until
     * real headlines arrive.
     */
    private List<NewsData> generateHeadlineDummy() {
        List<NewsData> newsDataList = new ArrayList<>();
        for (int x = 0; x < 3; x++) {
            NewsData newsData = new NewsData();
            newsData.setDummy(true);
            newsDataList.add(newsData);
        }

        return newsDataList;
    }

    /**
     * Looks up a stored Bookmark whose contentId field equals the given id; any match counts as
     * bookmarked.
     */
    private boolean isBookmarked(String contentId) {
        return RealmController.getInstance().getByContentId(Bookmark.class, "contentId", contentId) != null;
    }

    /**
     * Returns the callback made on the latest headline bind that had a stream. It is null before
     * such a bind and after nullifyGlobalVariables.
     */
    public LiveStreamCallback getLiveStreamCallback() {
        return liveStreamCallback;
    }
}

/*
 * Shows NewsData items in a RecyclerView where row 0 uses a large header layout and every later
 * row uses a compact layout, with one ViewHolder class bound through ButterKnife for both.
 * onBindViewHolder picks configureBigNews or configureSmallListNews by view type. Each one fills
 * the title, the channel name and its colour, the publish time and a thumbnail rewritten to https,
 * then calls setBookmarkIndicator, which checks the local Realm store for a bookmark with the
 * item's content id. Share, bookmark and row taps go to FeedNewsCallback with the item at the
 * holder's stored position. setNewsList swaps the list and redraws every row.
 */
package com.zalneza.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.type.ChanelNameType;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import javax.annotation.Nullable;

import bradatra.zalneza.android.R;

public class AdapterNewsPopular extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The items to display in your RecyclerView
    private List<NewsData> newsList;
    private final Context context;
    /**
     * Page channel: it supplies the header colour and title in the big row and is passed along
     * with each bookmark tap.
     */
    private final Channel channel;
    /**
     * Page tag compared case-insensitively with "TAG_PAGE_120" and "TAG_PAGE_POPULAR"; it decides
     * the URL rewriting for small rows and the header prefix.
     */
    private final String TAG_PAGE;
    private final FeedNewsCallback callback;

    /**
     * getItemViewType returns BIG only for position 0; any other value falls into the small-layout
     * branches.
     */
    private static final int ITEM_VIEW_TYPE_BIG = 0;
    private static final int ITEM_VIEW_TYPE_SMALL = 1;

    public AdapterNewsPopular(Context context, List<NewsData> newsList, Channel channel, String tagPage, FeedNewsCallback callback) {
        this.context = context;
        this.newsList = newsList;
        this.channel = channel;
        this.callback = callback;
        this.TAG_PAGE = tagPage;
    }

    /**
     * Replaces the list reference and rebinds every row; a null list shows zero rows, as
     * getItemCount returns 0 for it.
     */
    public void setNewsList(List<NewsData> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Written on every bind by the configure methods and read by the click handlers, so a tap
         * resolves its item against the list current at tap time.
         */
        private int position;

        @BindView(R.id.iv_news_image)
        ImageView newsImage;
        @BindView(R.id.tv_news_title)
        TextView newsTitle;
        @BindView(R.id.tv_channel_name)
        TextView channelName;
        @BindView(R.id.tv_time_published)
        TextView timePublishedTextview;
        @BindView(R.id.llShare)
        LinearLayout llShare;
        @BindView(R.id.llBookmark)
        LinearLayout llBookmark;
        @BindView(R.id.iv_bookmark)
        ImageView ivBookmark;
        @Nullable
        @BindView(R.id.llViewSmallNews)
        LinearLayout llViewSmallNews;

        @Nullable
        @BindView(R.id.llTitleChannel)
        LinearLayout llTitleChannel;
        @Nullable
        @BindView(R.id.tvTitleChannel)
        TextView tvTitleChannel;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and installs the click listeners through
            // AdapterNewsPopular$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        @Optional
        @OnClick(R.id.llShare)
        void doShare() {
            callback.onShare(newsList.get(position));
        }

        @Optional
        @OnClick(R.id.llBookmark)
        void doBookmark() {
            callback.onBookmark(newsList.get(position), channel);
        }

        @Optional
        @OnClick(R.id.llViewSmallNews)
        void doClickDetail() {
           // Passes the whole list with the index, not the single item, so the receiver can move
           // between neighbouring items.
           callback.onClick(newsList, position);
        }
    }

    @Override
    public int getItemCount() {
        if (newsList == null) {
            return 0;
        }
        return newsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only ITEM_VIEW_TYPE_BIG gets big_popular_item; every other type inflates
        // small_news_item.
        switch (viewType) {
            case ITEM_VIEW_TYPE_BIG:
                View bigNewsView = inflater.inflate(R.layout.big_popular_item, parent, false);
                viewHolder = new ViewHolder(bigNewsView);
                break;
            default:
                View smallView = inflater.inflate(R.layout.small_news_item, parent, false);
                viewHolder = new ViewHolder(smallView);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Branches on the holder's view type, which matches the layout that onCreateViewHolder
        // inflated for it.
        switch (viewHolder.getItemViewType()) {
            case ITEM_VIEW_TYPE_BIG:
                configureBigNews(holder, position);
                break;
            default:
                configureSmallListNews(holder, position);
                break;
        }
    }

    /**
     * Fills a compact row: title as HTML in the medium font, channel name in bold coloured by its
     * channel, relative time, thumbnail and bookmark icon.
     */
    private void configureSmallListNews(ViewHolder holder, int position) {
        NewsData news = newsList.get(position);
        holder.position = position;

        holder.newsTitle.setTypeface(Util.getMediumCustomFont(context));
        holder.newsTitle.setText(Util.getHtmlFromString(news == null ? null : news.getTitle()));
        holder.channelName.setText(news == null ? null : news.getChannelName());
        holder.channelName.setTypeface(Util.getBoldCustomFont(context));
        holder.channelName.setTextColor(Util.getColor(ZalnezaApplication.getContext(),
                Channel.getChannelByNameWithId(news == null ? null : news.getChannelName(), news.getChannelId()).getColor()));
        holder.timePublishedTextview.setText(news == null ? null : news.getTimeAgo());

        String urlImage = news == null ? null : news.getThumbnail();
        if (Util.isNotNull(urlImage)) {
            if ("TAG_PAGE_120".equalsIgnoreCase(TAG_PAGE)) {
                urlImage = urlImage.replace("/dynamic/", "/").replace("?w=136", "");
            }

            urlImage = urlImage.replace("http://", "https://");
        }

        PicassoController.loadImageWithFitCenterCrop(urlImage, holder.newsImage);

        // Runs after the channel name is set and overwrites it, so Economy and Bisnis items show
        // the text_finance_replaced string instead.
        if (news != null && Util.isNotNull(news.getChannelName())) {
            if ("Economy".equalsIgnoreCase(news.getChannelName())
                    || "Bisnis".equalsIgnoreCase(news.getChannelName())) {
                holder.channelName.setText(holder.channelName.getResources().getString(R.string.text_finance_replaced));
            }
        }

        setBookmarkIndicator(holder, position);

    }

    /**
     * Fills the header row: it shows the adapter's channel with a page-dependent prefix, then the
     * item fields in the same way as a small row.
     */
    private void configureBigNews(ViewHolder holder, int position) {
        holder.position = position;
        final NewsData popularNews = newsList.get(position);
        final String urlImage = popularNews == null ? null : popularNews.getThumbnail();

        // "TERPOPULER " stays for TAG_PAGE_POPULAR and any unknown tag; only TAG_PAGE_120 switches
        // to "120hours ". The outer check does not change that result.
        String tagPopuler = "TERPOPULER ";
        if (!"TAG_PAGE_POPULAR".equalsIgnoreCase(TAG_PAGE)) {
            if ("TAG_PAGE_120".equalsIgnoreCase(TAG_PAGE)) {
                tagPopuler = "120hours ";
            }
        }

        // Unlike small rows, the big image always loses "/dynamic/" and "?w=136", whatever the
        // page tag.
        String url = urlImage;
        if (Util.isNotNull(url)) {
            url = urlImage.replace("http://", "https://");
            url = url.replace("/dynamic/", "/").replace("?w=136", "");
        }

        PicassoController.loadImageWithFitCenterCrop(url, holder.newsImage);

        // Header colour comes from the page channel, not from the item's channel.
        if (holder.llTitleChannel != null) {
            holder.llTitleChannel.setBackgroundColor(Util.getColor(ZalnezaApplication.getContext(), channel.getColor()));
        }
        if (holder.tvTitleChannel != null) {
            // Example: prefix "120hours " with channel "Bola" gives "120hours BOLA".
            String titleChannel = tagPopuler + channel.getChannelName().toUpperCase();
            holder.tvTitleChannel.setText(titleChannel);
        }
        // Finance channels replace that header with the prefix followed by text_finance_replaced
        // in upper case.
        if ("Economy".equalsIgnoreCase(channel.getChannelName()) ||
                "Bisnis".equalsIgnoreCase(channel.getChannelName())) {
            String titleChannel = tagPopuler + holder.tvTitleChannel.getResources()
                    .getString(R.string.text_finance_replaced)
                    .toUpperCase();
            holder.tvTitleChannel.setText(titleChannel);
        }
        holder.tvTitleChannel.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));

        holder.newsTitle.setTypeface(Util.getMediumCustomFont(context));
        holder.newsTitle.setText(Util.getHtmlFromString(popularNews == null ? null : popularNews.getTitle()));
        holder.channelName.setText(popularNews == null ? null : popularNews.getChannelName());
        holder.channelName.setTypeface(Util.getBoldCustomFont(context));
        holder.channelName.setTextColor(Util.getColor(ZalnezaApplication.getContext(),
                Channel.getChannelByNameWithId(popularNews == null ? null : popularNews.getChannelName(), popularNews.getChannelId()).getColor()));
        holder.timePublishedTextview.setText(popularNews == null ? null : popularNews.getTimeAgo());

        if (popularNews != null && Util.isNotNull(popularNews.getChannelName())) {
            if ("Economy".equalsIgnoreCase(popularNews.getChannelName())
                    || "Bisnis".equalsIgnoreCase(popularNews.getChannelName())) {
                holder.channelName.setText(holder.channelName.getResources().getString(R.string.text_finance_replaced));
            }
        }

        setBookmarkIndicator(holder, position);

    }

    /**
     * Loads the outline icon when the item has no bookmark. Otherwise the icon is picked by
     * ChanelNameType.valueOf on the channel name, which matches exact constant names only. Economy
     * and Bisnis share the finance icon, Food and Lifestyle share the lifestyle icon, and
     * "economy" in lower case or a null name throws, falls back to defauil and shows the news
     * icon.
     */
    private void setBookmarkIndicator(ViewHolder holder, int position) {
        NewsData news = newsList.get(position);

        if (isBookmarked(news.getContentId())) {

            ChanelNameType channelName;
            try {
                channelName = ChanelNameType.valueOf(news.getChannelName());
            } catch (Exception e) {
                channelName = ChanelNameType.defauil;
            }

            switch (channelName) {
                case Bola:
                    PicassoController.loadImage(R.drawable.ic_bookmarkbola_24dp, holder.ivBookmark);
                    break;
                case Sports:
                    PicassoController.loadImage(R.drawable.ic_bookmarksports_24dp, holder.ivBookmark);
                    break;
                case News:
                    PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, holder.ivBookmark);
                    break;
                case Celebrity:
                    PicassoController.loadImage(R.drawable.ic_bookmarkceleb_24dp, holder.ivBookmark);
                    break;
                case Economy:
                    PicassoController.loadImage(R.drawable.ic_bookmarkfinance_24dp, holder.ivBookmark);
                    break;
                case Bisnis:
                    PicassoController.loadImage(R.drawable.ic_bookmarkfinance_24dp, holder.ivBookmark);
                    break;
                case Techno:
                    PicassoController.loadImage(R.drawable.ic_bookmarktechno_24dp, holder.ivBookmark);
                    break;
                case Food:
                    PicassoController.loadImage(R.drawable.ic_bookmarklifestyle_24dp, holder.ivBookmark);
                    break;
                case Lifestyle:
                    PicassoController.loadImage(R.drawable.ic_bookmarklifestyle_24dp, holder.ivBookmark);
                    break;
                case defauil:
                    PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, holder.ivBookmark);
                    break;
                default:
                    break;
            }
        } else {
            PicassoController.loadImage(R.drawable.ic_bookmark_24dp, holder.ivBookmark);
        }
    }

    /**
     * Queries Realm on every bind for a Bookmark whose contentId field equals the given id; any
     * match counts as bookmarked.
     */
    private boolean isBookmarked(String contentId) {
        Bookmark bookmark = RealmController.getInstance().getByContentId(Bookmark.class, "contentId", contentId);
        return bookmark != null;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_VIEW_TYPE_BIG : ITEM_VIEW_TYPE_SMALL;
    }

    /**
     * Implemented by the host screen to receive share, bookmark and open-detail taps from the
     * rows.
     */
    public interface FeedNewsCallback {
        void onShare(NewsData newsData);
        void onBookmark(NewsData newsData, Channel channel);
        void onClick(List<NewsData> listNews, int position);
    }
}

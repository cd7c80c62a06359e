/*
 * Fills a news feed list from a list of hot-topic items, one inflated row per item. Only the first
 * row shows the coloured title header. Up to three extra lists, for 120-hour news, popular photos
 * and popular videos, are stored after construction. Each is shown as a custom widget inside a
 * fixed row. Setting any of them rebinds the whole list. Bookmark state is read from the Realm
 * store on every bind to pick the bookmark icon. Clicks on a row's body, bookmark and share areas
 * are forwarded to the caller's callback with the item at that moment's adapter position.
 */
package com.zalneza.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.type.ChanelNameType;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.Widget120HView;
import com.zalneza.lib.customview.WidgetPhotoSliderView;
import com.zalneza.lib.customview.WidgetVideoSliderView;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterViral extends RecyclerView.Adapter<AdapterViral.ViewHolder>{
    private final Context context;
    private final List<HotTopicNews> hotTopicNewsList;
    /**
     * These three widget lists start null and stay null until the matching update method is
     * called. Each bind checks them for null or empty before building a widget.
     */
    private List<NewsData> mData120HList;
    private List<NewsData> fotoPopulerList;
    private List<NewsData> videoPopulerList;
    /**
     * Gets the item URL for a row click and the whole item for bookmark and share clicks. No null
     * check is made on it before use.
     */
    private final FeedNewsCallback callback;
    // Interval between positions that carry an embedded widget
    private final static int WIDGET_INTERVAL = 6;
    /**
     * Applied once per holder in the holder constructor, not on each bind, since it never changes.
     */
    private final int titleBackgroundColor;

    public interface FeedNewsCallback {
        void onClick(String url);
        void onBookmark(HotTopicNews hotTopicNews);
        void onShare(HotTopicNews hotTopicNews);
    }

    /**
     * The list is kept as the given reference. A null list is allowed and yields an empty feed
     * through `getItemCount`.
     */
    public AdapterViral(Context context, List<HotTopicNews> dataList, FeedNewsCallback callback, int titleColor) {
        this.context = context;
        this.hotTopicNewsList = dataList;
        this.callback = callback;
        this.titleBackgroundColor = titleColor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with `false` lets the row take its layout params from the
        // RecyclerView. The RecyclerView itself attaches the view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viral_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Holders are recycled, so the header must be hidden again on every row other than
        // position 0. Otherwise it would reappear further down the list.
        if(position == 0){
            holder.llTitlePage.setVisibility(View.VISIBLE);
        }else {
            holder.llTitlePage.setVisibility(View.GONE);
        }
        holder.tvChannelName.setText(hotTopicNewsList.get(position).getChannelName());
        holder.tvChannelName.setTypeface(Util.getBoldCustomFont(context));
        holder.tvTimePublished.setText(hotTopicNewsList.get(position).getTimeAgo());
        holder.tvNewsTitle.setText(Util.getHtmlFromString(hotTopicNewsList.get(position).getTitle()));
        holder.tvNewsTitle.setTypeface(Util.getMediumCustomFont(context));
        PicassoController.loadImageWithFitCenterCrop(hotTopicNewsList.get(position).getImage(), holder.newsImage);
        // The check ignores case and changes only the displayed label. `setBookmarkIndicator`
        // still reads the model's original channel name.
        if("Economy".equalsIgnoreCase(hotTopicNewsList.get(position).getChannelName()) || "Bisnis".equalsIgnoreCase(hotTopicNewsList.get(position).getChannelName())){
            holder.tvChannelName.setText(holder.tvChannelName.getResources().getString(R.string.text_finance_replaced));
        }

        // The plain icon is set first on every bind, so a recycled holder never keeps another
        // item's coloured bookmark icon. It stays when the item is not bookmarked or its channel
        // has no case below.
        PicassoController.loadImage(R.drawable.ic_bookmark_24dp, holder.ivBookmark);
        setBookmarkIndicator(holder, position);

        // With WIDGET_INTERVAL = 6, widget slots fall at positions 6, 12 and 18; a feed shorter than 7
        // items never shows any widget. A recycled holder may carry a widget from another slot, and
        // a slot whose list is still null or empty shows none, so the container starts cleared and
        // hidden.
        holder.llWidget.removeAllViews();
        holder.llWidget.setVisibility(View.GONE);
        // A new widget view is built each time this row is bound, and it is given the stored list
        // as is.
        if(position == WIDGET_INTERVAL ){
            if(mData120HList != null && mData120HList.size() > 0){
                Widget120HView widget120HView = new Widget120HView(context);
                widget120HView.setList(mData120HList);
                holder.llWidget.removeAllViews();
                holder.llWidget.addView(widget120HView);
                holder.llWidget.setVisibility(View.VISIBLE);
            }
        }else if(position == WIDGET_INTERVAL * 2 ){
            if(fotoPopulerList != null && fotoPopulerList.size() > 0){
                WidgetPhotoSliderView widgetPhotoSliderView = new WidgetPhotoSliderView(context);
                widgetPhotoSliderView.setWidgetTitle(context.getString(R.string.text_foto_populer).toUpperCase());
                widgetPhotoSliderView.setList(fotoPopulerList);
                holder.llWidget.removeAllViews();
                holder.llWidget.addView(widgetPhotoSliderView);
                holder.llWidget.setVisibility(View.VISIBLE);
            }
        }else if(position == WIDGET_INTERVAL * 3 ){
            if(videoPopulerList != null && videoPopulerList.size() > 0){
                WidgetVideoSliderView widgetVideoSliderView = new WidgetVideoSliderView(context);
                widgetVideoSliderView.setWidgetTitle(context.getString(R.string.text_video_populer).toUpperCase());
                widgetVideoSliderView.setList(videoPopulerList);
                holder.llWidget.removeAllViews();
                holder.llWidget.addView(widgetVideoSliderView);
                holder.llWidget.setVisibility(View.VISIBLE);
            }
        }else {
            holder.llWidget.removeAllViews();
            holder.llWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Widgets live inside existing rows, so they add no items to the count.
        if(hotTopicNewsList == null){
            return 0;
        }
        return hotTopicNewsList.size();
    }

    /**
     * The reference is stored, not copied, so later changes to the caller's list show up at the
     * next bind. Passing null or an empty list hides this widget. The same holds for the other two
     * update methods.
     */
    public void update120hoursNews(List<NewsData> dataList){
        mData120HList = dataList;
        notifyDataSetChanged();
    }

    public void updatePopularVideoList(List<NewsData> dataList){
        videoPopulerList = dataList;
        notifyDataSetChanged();
    }

    public void updatePopularPhotoList(List<NewsData> dataList){
        fotoPopulerList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Runs only when the item's content id has a stored bookmark, and then picks a coloured icon
     * by channel.
     */
    private void setBookmarkIndicator(ViewHolder holder, int position) {
        HotTopicNews news = hotTopicNewsList.get(position);
        if (isBookmarked(news.getContentId())) {
            ChanelNameType chanelNameType;
            try {
                // `valueOf` needs an exact, case-sensitive constant name. A channel of "Bisnis"
                // gives the finance icon. "bisnis" or a null name throws, is caught, and falls
                // back to the `defauil` icon.
                chanelNameType = ChanelNameType.valueOf(news.getChannelName());
            } catch (Exception e){
                chanelNameType = ChanelNameType.defauil;
                e.printStackTrace();
            }
            switch (chanelNameType){
                case News:
                    PicassoController
                            .loadImage(R.drawable.ic_bookmarknews_24dp, holder.ivBookmark);
                    break;
                case Bisnis:
                case Economy:
                    PicassoController
                            .loadImage(R.drawable.ic_bookmarkfinance_24dp, holder.ivBookmark);
                    break;
                case Food:
                case Lifestyle:
                    PicassoController
                            .loadImage(R.drawable.ic_bookmarklifestyle_24dp, holder.ivBookmark);
                    break;
                case Celebrity:
                    PicassoController
                            .loadImage(R.drawable.ic_bookmarkceleb_24dp, holder.ivBookmark);
                    break;
                case Bola:
                    PicassoController
                            .loadImage(R.drawable.ic_bookmarkbola_24dp, holder.ivBookmark);
                    break;
                case Sports:
                    PicassoController
                            .loadImage(R.drawable.ic_bookmarksports_24dp, holder.ivBookmark);
                    break;
                case Techno:
                    PicassoController
                            .loadImage(R.drawable.ic_bookmarktechno_24dp, holder.ivBookmark);
                    break;
                case defauil:
                    PicassoController
                            .loadImage(R.drawable.ic_bookmarknews_24dp, holder.ivBookmark);
                    break;
            }
        }
    }

    /**
     * Looks up one Bookmark whose `contentId` field equals the key. Any non-null result counts as
     * bookmarked.
     */
    private boolean isBookmarked(String key) {
        Bookmark bookmark = RealmController.getInstance().getByContentId(Bookmark.class, "contentId", key);
        return bookmark != null;
    }

    /**
     * An inner class, so its listeners can reach the adapter's list, callback and title colour.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llTitlePage)
        LinearLayout llTitlePage;
        @BindView(R.id.rvView)
        RelativeLayout rvView;
        @BindView(R.id.newsImage)
        ImageView newsImage;
        @BindView(R.id.tvNewsTitle)
        TextView tvNewsTitle;
        @BindView(R.id.tvChannelName)
        TextView tvChannelName;
        @BindView(R.id.tvTimePublished)
        TextView tvTimePublished;
        @BindView(R.id.llShare)
        LinearLayout llShare;
        @BindView(R.id.llBookmark)
        LinearLayout llBookmark;
        @BindView(R.id.iv_bookmark)
        ImageView ivBookmark;
        @BindView(R.id.llWidget)
        LinearLayout llWidget;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are attached once here rather than in `onBindViewHolder`. Each one reads
            // the adapter position at click time, so it always acts on the item currently bound.
            llTitlePage.setBackgroundColor(titleBackgroundColor);
            rvView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is `NO_POSITION` while the holder is being removed or before
                    // the list is laid out again after a data change. Such clicks are dropped
                    // rather than indexing the list with -1.
                    if(Util.isNotNull(hotTopicNewsList) && getAdapterPosition() != RecyclerView.NO_POSITION){
                        callback.onClick(hotTopicNewsList.get(getAdapterPosition()).getUrl());
                    }
                }
            });

            llBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isNotNull(hotTopicNewsList) && getAdapterPosition() != RecyclerView.NO_POSITION){
                        callback.onBookmark(hotTopicNewsList.get(getAdapterPosition()));
                    }
                }
            });

            llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(Util.isNotNull(hotTopicNewsList) && getAdapterPosition() != RecyclerView.NO_POSITION){
                        callback.onShare(hotTopicNewsList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}

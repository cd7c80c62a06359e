/*
 * Binds HotTopicNews items to small_news_item rows. The list is the caller's own and is read live,
 * so the caller must send a notify call after changing it. Row, share and bookmark taps go to
 * FeedNewsCallback. A row tap passes the whole list and its index, while share and bookmark pass
 * just the item. flowType is fixed per adapter, so every row gets the same type icon.
 */
package com.zalneza.apps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

/**
 * Stories of a hot topic or tag, one small_news_item row each, with share and bookmark buttons.
 * flowType is 1 for articles, 2 for photos and 3 for videos; photo and video rows carry the
 * type's icon.
 */
public class AdapterHotTopic extends RecyclerView.Adapter<AdapterHotTopic.ViewHolder> {
    private final Activity activity;
    private final List<HotTopicNews> hotTopicNewsList;
    private final FeedNewsCallback callback;
    private final int flowType;

    public interface FeedNewsCallback {
        /**
         * Receives the whole list and the index rather than a single item.
         */
        void onClick(List<HotTopicNews> list, int position);

        void onShare(HotTopicNews hotTopicNews);

        void onBookmark(HotTopicNews hotTopicNews);
    }

    public AdapterHotTopic(Activity activity, List<HotTopicNews> dataList, FeedNewsCallback callback, int flowType) {
        this.activity = activity;
        // Kept by reference, not copied.
        this.hotTopicNewsList = dataList;
        this.callback = callback;
        this.flowType = flowType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.small_news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HotTopicNews news = hotTopicNewsList.get(position);
        holder.tvNewsTitle.setText(Util.getHtmlFromString(news.getTitle()));
        holder.tvTimePublished.setText(news.getTimeAgo());
        PicassoController.loadImageWithFitCenterCrop(news.getImage(), holder.ivNewsImage);
        // "Economy" and "Bisnis", in any letter case, both show the one replacement string.
        if ("Economy".equalsIgnoreCase(news.getChannelName()) || "Bisnis".equalsIgnoreCase(news.getChannelName())) {
            holder.tvChannelName.setText(R.string.text_finance_replaced);
        } else {
            holder.tvChannelName.setText(news.getChannelName());
        }
        if (flowType == 2) {
            holder.ivNewsType.setImageResource(R.drawable.ic_photo_24_svg);
        } else if (flowType == 3) {
            holder.ivNewsType.setImageResource(R.drawable.ic_video_24_svg);
        } else {
            // Articles, and any flowType other than 2 or 3, show no type icon.
            holder.ivNewsType.setImageDrawable(null);
        }
        // Redrawn after each bookmark toggle, through notifyDataSetChanged.
        PicassoController.loadImage(Util.isBookmarked(news.getContentId()) ? R.drawable.ic_bookmarknews_24dp : R.drawable.ic_bookmark_24dp, holder.ivBookmark);
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so it reflects the caller's changes once the caller notifies.
        return hotTopicNewsList.size();
    }

    /**
     * Click listeners read the position at click time and drop clicks on a row being removed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivNewsImage;
        final ImageView ivNewsType;
        final ImageView ivBookmark;
        final TextView tvChannelName;
        final TextView tvNewsTitle;
        final TextView tvTimePublished;

        ViewHolder(View itemView) {
            super(itemView);
            ivNewsImage = (ImageView) itemView.findViewById(R.id.iv_news_image);
            ivNewsType = (ImageView) itemView.findViewById(R.id.iv_news_type);
            ivBookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);
            tvChannelName = (TextView) itemView.findViewById(R.id.tv_channel_name);
            tvNewsTitle = (TextView) itemView.findViewById(R.id.tv_news_title);
            tvTimePublished = (TextView) itemView.findViewById(R.id.tv_time_published);
            // Fonts are set once per holder, not on every bind.
            tvChannelName.setTypeface(Util.getBoldCustomFont(activity));
            tvNewsTitle.setTypeface(Util.getMediumCustomFont(activity));
            itemView.findViewById(R.id.llViewSmallNews).setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onClick(hotTopicNewsList, getAdapterPosition());
                }
            });
            itemView.findViewById(R.id.llShare).setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onShare(hotTopicNewsList.get(getAdapterPosition()));
                }
            });
            itemView.findViewById(R.id.llBookmark).setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onBookmark(hotTopicNewsList.get(getAdapterPosition()));
                }
            });
        }
    }
}

/*
 * Feeds a RecyclerView of compact news rows that show the channel name in its channel color, the
 * title, the time and a thumbnail. Each bind records the item and position on the holder. A row
 * click puts the whole list into Global, starts DetailNewsActivity with the clicked index and
 * sends a position-based analytics label. Thumbnail URLs are rewritten before loading, and
 * pageType selects the analytics form by comparing it with
 * AdapterWidgetImageSlider.PAGE_DETAIL_NEWS.
 */
package com.zalneza.apps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterWidgetImageSlider120 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context given at construction; the row click starts the detail Intent with it rather
     * than with the clicked view's context.
     */
    private final Context mContext;
    private final List<NewsData> dataList;
    private static final int ITEM_VIEW_TYPE = 1;
    private final int pageType;

    public AdapterWidgetImageSlider120(List<NewsData> dataList, Context context, int pageType) {
        this.mContext = context;
        this.dataList = dataList;
        this.pageType = pageType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View parentView = layoutInflater.inflate(R.layout.item_image_slider_120_widget, parent, false);
        return new ViewHolder(parentView, mContext);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        Context mContex;
        @BindView(R.id.mainView)
        RelativeLayout mainView;
        @BindView(R.id.tvChanel)
        TextView tvChanel;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTimePublish)
        TextView tvTimePublish;
        @BindView(R.id.rlView)
        RelativeLayout rlView;
        @BindView(R.id.imgFoto)
        ImageView imgFoto;

        /**
         * Set in onBindViewHolder; the click listener reads position when it fires, so the value
         * reflects the latest bind of this recycled holder.
         */
        NewsData newsData;
        int position;

        ViewHolder(View view, final Context context) {
            super(view);
            ButterKnife.bind(this, view);
            mContex = context;
            rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        Intent intent = new Intent(context, DetailNewsActivity.class);
                        Global.setNewsDataList(dataList);
                        intent.putExtra("POSITION", position);
                        // An exception here is caught below, so the analytics event is skipped.
                        mContext.startActivity(intent);

                        sendEventLabelFromPosition(position);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        }

        /**
         * Positions 0 to 4 map to "Widget120h_1" through "Widget120h_5"; any later position, such
         * as 7, keeps the default "Widget120h_1".
         */
        private void sendEventLabelFromPosition(int position) {
            String label = "Widget120h_1";
            switch (position) {
                case 0:
                    label = "Widget120h_1";
                    break;
                case 1:
                    label = "Widget120h_2";
                    break;
                case 2:
                    label = "Widget120h_3";
                    break;
                case 3:
                    label = "Widget120h_4";
                    break;
                case 4:
                    label = "Widget120h_5";
                    break;
            }

            if (pageType == AdapterWidgetImageSlider.PAGE_DETAIL_NEWS) {
                AnalyticsController.sendEventLabel("Android Detail", "Click", label);
            } else {
                AnalyticsController.sendEventLabel(label);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;

        NewsData newsData = dataList.get(position);
        viewHolder.newsData = newsData;
        viewHolder.position = position;

        // Typefaces are set on every bind here, whereas AdapterWidgetImageSlider sets them once
        // per holder.
        viewHolder.tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
        viewHolder.tvChanel.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
        // The channel color is looked up from both the channel name and the channel id, then
        // turned into a color through Util.getColor.
        viewHolder.tvChanel.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.getChannelByNameWithId(newsData.getChannelName(), newsData.getChannelId()).getColor()));
        viewHolder.tvChanel.setText(newsData.getChannelName());

        viewHolder.tvTitle.setText(Util.getHtmlFromString(newsData.getTitle()));
        viewHolder.tvTimePublish.setText(newsData.getTimeAgo());

        // Use the static image instead of the resized "/dynamic/" variant, over https
        String thumb = newsData.getThumbnail();
        if (Util.isNotNull(thumb)) {
            if (thumb.contains("/dynamic/")) {
                thumb = thumb.replace("/dynamic/", "/");
                if(thumb.contains("?w=136")){
                    thumb = thumb.replace("?w=136", "");
                }
            }
            thumb = thumb.replace("http://", "https://");
        }

        PicassoController.loadImageWithFitCenterCrop(thumb, viewHolder.imgFoto);
    }

    /**
     * Twice the list size, so 5 items give 10; unlike getItemCount, this assumes dataList is not
     * null.
     */
    public int getInitialFirstPosition() {
        return dataList.size() * 2;
    }

    /**
     * Every position returns the same constant view type, so all rows share one layout and one
     * holder pool.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_VIEW_TYPE;
    }
}

/*
 * Binds NewsData items to a RecyclerView, coloring each channel label from the Channel found by
 * name and id and rewriting thumbnail URLs before Picasso loads them. A tap hands dataList to
 * Global, opens DetailNewsActivity at the holder's stored position and then sends an analytics
 * label chosen by that position. The context and list are given once at construction and stay
 * fixed, and the holder reads both from the adapter rather than taking a context of its own.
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

import androidx.annotation.NonNull;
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

public class AdapterWidgetRecommendation extends RecyclerView.Adapter<AdapterWidgetRecommendation.ViewHolder> {
    /**
     * Final and required non-null by the constructor; the click listener passes this list to
     * Global.
     */
    private final List<NewsData> dataList;
    private final Context mContext;

    public AdapterWidgetRecommendation(@NonNull Context context, @NonNull List<NewsData> data) {
        mContext = context;
        dataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_slider_120_widget, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        NewsData data = dataList.get(position);
        // Current item and index are stored per bind because holders are reused; the listener
        // reads position.
        viewHolder.newsData = data;
        viewHolder.position = position;

        viewHolder.tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
        viewHolder.tvChanel.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));

        String channelId = data.getChannelId();
        String channelName = data.getChannelName();
        // The channel is looked up by both name and id and dereferenced at once, so the lookup
        // has to return a channel.
        Channel channel = Channel.getChannelByNameWithId(channelName, channelId);

        viewHolder.tvChanel.setTextColor(Util.getColor(ZalnezaApplication.getContext(), channel.getColor()));
        viewHolder.tvChanel.setText(data.getChannelName());
        viewHolder.tvTitle.setText(Util.getHtmlFromString(data.getTitle()));
        viewHolder.tvTimePublish.setText(data.getTimeAgo());

        String url = data.getThumbnail();
        if(Util.isNotNull(url)){
            if(url.contains("/dynamic/")){
                url = url.replace("/dynamic/", "/");

                if(url.contains("?w=136")){
                    url = url.replace("?w=136", "");
                }
            }
            // The https upgrade applies to every URL Util.isNotNull accepts, dynamic or not.
            url = url.replace("http://", "https://");
        }

        PicassoController.loadImageWithFitCenterCrop(url, viewHolder.imgFoto);
    }

    @Override
    public int getItemCount() {
        // Guards against null although the constructor requires a non-null list.
        return dataList == null ? 0 : dataList.size();
    }

    public int getInitialFirstPosition() {
        // Twice the list size, e.g. 5 items give 10.
        return dataList.size() * 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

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
        int position;
        NewsData newsData;

        /**
         * Takes no context; the listener uses the adapter's mContext for both the Intent and the
         * launch.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(mContext, DetailNewsActivity.class);
                        // Global receives the list before launch so the POSITION extra indexes the
                        // same items shown here.
                        Global.setNewsDataList(dataList);
                        intent.putExtra("POSITION", position);
                        mContext.startActivity(intent);

                        // Sent only after startActivity returns, so a failed launch reports
                        // nothing.
                        sendEventLabelFromPosition(position);

                    }catch (Exception e){
                        // Any failure is only printed and the tap has no effect.
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Positions 0 to 4 map to Widget120h_1 to Widget120h_5; default shares the case 0 body, so
         * e.g. position 7 reports Widget120h_1.
         */
        private void sendEventLabelFromPosition(int position) {
            String eventLabel;

            switch (position){
                default:
                case 0:
                    eventLabel = "Widget120h_1";
                    break;
                case 1:
                    eventLabel = "Widget120h_2";
                    break;
                case 2:
                    eventLabel = "Widget120h_3";
                    break;
                case 3:
                    eventLabel = "Widget120h_4";
                    break;
                case 4:
                    eventLabel = "Widget120h_5";
                    break;
            }
            AnalyticsController.sendEventLabel(eventLabel);
        }
    }
}

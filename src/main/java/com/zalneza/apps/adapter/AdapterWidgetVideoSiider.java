/*
 * Binds each NewsData item to a video card showing channel, age, title and thumbnail, and opens
 * DetailNewsActivity when the card's rlView is tapped. onBindViewHolder stores the item and its
 * index on the holder. The click listener is set once, when the holder is created, and reads that
 * index at tap time. It publishes the whole list through Global and passes the index as the
 * POSITION extra. The Context given to the adapter's constructor is what starts the activity.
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
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterWidgetVideoSiider extends RecyclerView.Adapter<AdapterWidgetVideoSiider.ViewHolder> {

    public List<NewsData> dataList;
    /**
     * Used to start the detail screen from a tap; every holder gets this same context.
     */
    private final Context mContext;

    public AdapterWidgetVideoSiider(List<NewsData> dataList, Context context) {
        this.mContext = context;
        this.dataList = dataList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_slider_widget, parent, false);
        return new ViewHolder(view,mContext);
    }

    @Override
    public int getItemCount() {
        if (dataList == null) return 0;
        else
            return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsData data = dataList.get(position);
        // The item and index are kept on the holder because the click listener, set once per
        // holder, reads them at tap time.
        holder.newsData = data;
        holder.position = position;
        // Fonts are reapplied on every bind, from the application context.
        holder.tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
        holder.tvChanel.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
        holder.tvDuration.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));

        holder.tvChanel.setText(data.getChannelName());
        holder.tvTimePublish.setText(data.getTimeAgo());

        holder.tvTitle.setText(Util.getHtmlFromString(data.getTitle()));

        // load image
        String imageUrl = data.getThumbnail();
        if(Util.isNotNull(imageUrl)){
            imageUrl = imageUrl.replace("http://","https://");
        }
        PicassoController.loadImageWithFitCenterCrop(imageUrl, holder.imgFoto);

    }

    public int getInitialFirstPosition() {
        // Twice the list size, e.g. 6 items give 12; unlike getItemCount, this needs a non-null
        // list.
        return dataList.size() * 2;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        int position;
        NewsData newsData;
        Context mContex;


        ViewHolder(View itemView,Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContex = context;
            rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, DetailNewsActivity.class);
                        // The detail screen receives the whole list through Global and the tapped
                        // index as the POSITION extra.
                        Global.setNewsDataList(dataList);
                        intent.putExtra("POSITION", position);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}

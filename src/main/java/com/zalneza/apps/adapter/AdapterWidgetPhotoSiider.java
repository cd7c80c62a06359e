/*
 * Shows NewsData items in a RecyclerView with title, channel, time, a photo count and a thumbnail.
 * onBindViewHolder records each holder's position, and the holder's click listener hands dataList
 * to Global and opens DetailNewsActivity with that position as the POSITION extra, so the detail
 * screen starts at the tapped item.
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

public class AdapterWidgetPhotoSiider extends RecyclerView.Adapter<AdapterWidgetPhotoSiider.ViewHolder> {
    public List<NewsData> dataList;

    private final Context mContext;

    public AdapterWidgetPhotoSiider(List<NewsData> data, Context context) {
        mContext = context;
        dataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo_slider_widget, viewGroup, false);
        return new ViewHolder(view, mContext);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        NewsData data = dataList.get(position);
        // Only the index is kept on the holder; the click listener reads it as the start position.
        viewHolder.position = position;

        viewHolder.tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
        viewHolder.tvChanel.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
        viewHolder.tvCountPhoto.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
        viewHolder.tvTimePublish.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));

        viewHolder.tvChanel.setText(data.getChannelName());
        viewHolder.tvTimePublish.setText(data.getTimeAgo());

        String countPhoto;
        // The explicit photo count wins when Util.isNotNull accepts it; otherwise newsImages is
        // counted, e.g. 3 images give "3+", and a null or empty list gives an empty label.
        if(Util.isNotNull(data.getCountphoto())){
            countPhoto = data.getCountphoto() + "+";
        }else {
            countPhoto = data.getNewsImages() == null || data.getNewsImages().size() == 0? "": data.getNewsImages().size() +"+";
        }

        viewHolder.tvCountPhoto.setText(countPhoto);


        viewHolder.tvTitle.setText(Util.getHtmlFromString(data.getTitle()));

        String url = data.getThumbnail();
        if(Util.isNotNull(url)){
            url = url.replace("http://", "https://");
        }
        PicassoController.loadImageWithFitCenterCrop(url, viewHolder.imgFoto);
    }

    public int getInitialFirstPosition() {
        // Twice the list size, e.g. 4 items give 8; dataList is read without the null check
        // getItemCount has.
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
        @BindView(R.id.tvCountPhoto)
        TextView tvCountPhoto;
        /**
         * Written by onBindViewHolder and read by the click listener.
         */
        private int position;

        ViewHolder(final View itemView, final Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The Intent uses the constructor's context while the launch goes through
                        // the adapter's mContext.
                        Intent intent = new Intent(context, DetailNewsActivity.class);
                        // Global is given this adapter's list before launch so the POSITION extra
                        // can index into it.
                        Global.setNewsDataList(dataList);
                        intent.putExtra("POSITION", position);
                        mContext.startActivity(intent);
                    }catch (Exception e){
                        // Launch failures are only printed; the tap then does nothing.
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}

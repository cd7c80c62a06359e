/*
 * Feeds HotTopic items into a RecyclerView: onCreateViewHolder inflates one item view per holder,
 * onBindViewHolder writes the topic title and loads an image whose URL is a fixed base plus the
 * topic's image value, and each holder's click listener decides where a tap leads. The listener
 * reads the topic from dataList at the holder's stored position, which onBindViewHolder sets. A
 * link containing "/tag/" or "/topic/" opens HotTopicsActivity with extras cut from the path; any
 * other link opens WebviewActivity.
 */
package com.zalneza.apps.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalneza.apps.activity.HotTopicsActivity;
import com.zalneza.apps.activity.WebviewActivity;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterWidgetImageSliderEditorChoice extends RecyclerView.Adapter<AdapterWidgetImageSliderEditorChoice.ViewHolder> {
    public List<HotTopic> dataList;

    /**
     * Used by the click listeners to start activities; the web branch casts it to Activity.
     */
    private final Context mContext;

    public AdapterWidgetImageSliderEditorChoice(List<HotTopic> data, Context context) {
        mContext = context;
        dataList = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slider_editor_choice_widget, viewGroup, false);
        return new ViewHolder(view, mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is bound.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        HotTopic data = dataList.get(position);
        // Holders are reused across positions, so the current topic and index are stored on each
        // bind for the click listener to read.
        viewHolder.newsData = data;
        viewHolder.position = position;

        viewHolder.tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
        viewHolder.tvTitle.setText(Util.getHtmlFromString(data.getTopicTitle()));

        String urlBase = "https://img.media.example/topic/hottopic/";
        // The image value is appended right after the base with no separator; e.g. a value "a.jpg"
        // gives the base followed by "a.jpg".
        String url = String.format("%s%s",urlBase,data.getTopicImages());
        PicassoController.loadImageWithFitCenterCrop(url, viewHolder.imgFoto);
    }

    public int getInitialFirstPosition() {
        // Twice the list size, e.g. 5 topics give 10; unlike getItemCount this reads dataList
        // without a null check.
        return dataList.size() * 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mainView)
        RelativeLayout mainView;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.rlView)
        RelativeLayout rlView;
        @BindView(R.id.imgFoto)
        ImageView imgFoto;
        int position;
        HotTopic newsData;
        Context mContex;
        ViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; it must run
            // before rlView is used below.
            ButterKnife.bind(this, itemView);
            mContex = context;

            rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Built before the link is examined; the web branch leaves it unused and
                        // returns.
                        Intent intent = new Intent(mContext, HotTopicsActivity.class);

                        intent.putExtra("IsFromTopic", true);

                        //Detect tagId or trends or Ext URL
                        String topicLink = dataList.get(position).getTopicLink();

                        // Tag links are checked first, so a link with both markers takes this
                        // branch. The first path segment after "/tag/" becomes tagName, e.g.
                        // ".../tag/abc/xyz" gives "abc".
                        if(topicLink.contains("/tag/")) {
                            String[] tagParts = topicLink.split("/tag/");
                            String[] tagSegments = tagParts[1].split("/");

                            String tagName = tagSegments[0];
                            String topicTitle = dataList.get(position).getTopicTitle();

                            intent.putExtra("tagName", tagName);
                            intent.putExtra("topicTitle", topicTitle);

                        }else if(topicLink.contains("/topic/")) {
                            // Topic links need a numeric id and a name after "/topic/", e.g.
                            // ".../topic/42/some-name" gives topicId 42 and topicName "some-name";
                            // a non-numeric id or a missing name throws and the catch below drops
                            // the tap.
                            String[] tmpTopic = topicLink.split("/topic/");
                            String[] topicValue = tmpTopic[1].split("/");

                            String topicTitle = dataList.get(position).getTopicTitle();
                            String topicid = topicValue[0];
                            int topicId = Integer.parseInt(topicid);

                            String topicName= topicValue[1];
                            intent.putExtra("topicId", topicId);
                            intent.putExtra("topicName", topicName);
                            intent.putExtra("topicTitle", topicTitle);

                        }else{
                            // Any other link opens in WebviewActivity with URL and TITLE in a
                            // bundle; the return skips startActivity and the analytics event.
                            Bundle b = new Bundle();
                            b.putString("URL", topicLink);
                            String topicTitle = dataList.get(position).getTopicTitle();
                            b.putString("TITLE", topicTitle);
                            WebviewActivity.getInstance((Activity) mContext, b);
                            return;
                        }
                        mContext.startActivity(intent);

                        // Only reached after startActivity returns, so a failed launch sends no
                        // event.
                        sendEventLabelFromPosition(position);
                    }catch (Exception e){
                        // Parsing and launch failures are only printed; the tap then has no
                        // effect.
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Positions 0 to 7 map to WidgetEditor1 to WidgetEditor8; default shares the case 0 body,
         * so any other position, e.g. 9, reports WidgetEditor1.
         */
        private void sendEventLabelFromPosition(int position) {
            String eventLabel;
            switch (position){
                default:
                case 0:
                    eventLabel = "WidgetEditor1";
                    break;
                case 1:
                    eventLabel = "WidgetEditor2";
                    break;
                case 2:
                    eventLabel = "WidgetEditor3";
                    break;
                case 3:
                    eventLabel = "WidgetEditor4";
                    break;
                case 4:
                    eventLabel = "WidgetEditor5";
                    break;
                case 5:
                    eventLabel = "WidgetEditor6";
                    break;
                case 6:
                    eventLabel = "WidgetEditor7";
                    break;
                case 7:
                    eventLabel = "WidgetEditor8";
                    break;
            }
            AnalyticsController.sendEventLabel(eventLabel);
        }

    }
}

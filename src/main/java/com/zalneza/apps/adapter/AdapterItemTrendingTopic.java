/*
 * Shows a numbered list of trending topics and turns a tap into navigation. Binding sets each
 * row's number, counted from startNo, and tints the number and its outline with one colour. A tap
 * reads the tapped item's link. Tag links open the hot topics screen, or the viral screen for
 * viral tags. Topic links open the hot topics screen with a parsed id and name, and any other link
 * opens a web view.
 */
package com.zalneza.apps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.activity.HotTopicsActivity;
import com.zalneza.apps.activity.ViralActivity;
import com.zalneza.apps.activity.WebviewActivity;
import com.zalneza.apps.model.pojo.TrandingTopic;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterItemTrendingTopic extends RecyclerView.Adapter<AdapterItemTrendingTopic.ViewHolder> {
    /**
     * Public, and read again on every bind and tap, so replacing it changes what rows show and
     * what a tap opens.
     */
    public List<TrandingTopic> dataList;
    private final int color;
    private final int startNo;

    public AdapterItemTrendingTopic(List<TrandingTopic> tagOkeList, int startNo, int color) {
        this.dataList = tagOkeList;
        this.color = color;
        this.startNo = startNo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trending_topic_widget, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrandingTopic data = dataList.get(position);
        // Displayed numbers start at startNo rather than 1; for example, startNo 6 numbers the
        // rows 6, 7, 8.
        holder.tvNo.setText(String.valueOf(position + startNo));
        holder.tvNo.setTypeface(Util.getBoldCustomFont(holder.tvNo.getContext()));
        holder.tvTitle.setText(Util.getHtmlFromString(data.getTitle()));
        holder.tvTitle.setTypeface(Util.getRegularCustomFont(holder.tvTitle.getContext()));
        holder.tvNo.setTextColor(color);
        // The number's background must be a GradientDrawable, or this cast fails. It is mutated
        // first, so the stroke colour does not reach other widgets sharing the drawable resource.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.tvNo.getBackground().mutate();
        // Outline width 3 in pixels, in the same colour as the number text.
        gradientDrawable.setStroke(3, color);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvNo)
        TextView tvNo;
        @BindView(R.id.llView)
        LinearLayout llView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No position while the list is updating: the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The analytics event is sent for every tap with a valid position, before the
                    // link decides where to go.
                    AnalyticsController.sendEventLabel("WidgetTrendingTopic");
                    Intent intent = new Intent(view.getContext(), HotTopicsActivity.class);
                    // IsFromTopic is set up front, but it reaches HotTopicsActivity only through
                    // the tag and topic branches, because the viral and web view routes return
                    // first.
                    intent.putExtra("IsFromTopic", true);
                    String link = dataList.get(getAdapterPosition()).getLink();
                    // The /tag/ check comes first, so a link holding both /tag/ and /topic/ is
                    // treated as a tag. For example, a path ending in /tag/flood/ gives the
                    // tagName flood.
                    if (link.contains("/tag/")) {
                        // The tag name is the path segment right after /tag/; a link ending in
                        // /tag/ makes index 0 an empty string (the limit -1 keeps that segment).
                        String[] arrTopic = link.split("/tag/", -1)[1].split("/");
                        String title = dataList.get(getAdapterPosition()).getTitle();
                        String tagName = arrTopic[0];
                        intent.putExtra("topicTitle", title);
                        intent.putExtra("tagName", tagName);

                        // Any tag name containing viral, such as viralnews, goes to the viral
                        // screen instead, and the prepared intent is dropped.
                        if (tagName.contains("viral")) {
                            ViralActivity.startActivity((Activity) view.getContext());
                            return;
                        }
                    } else if (link.contains("/topic/")) {
                        // Expects /topic/ followed by a numeric id and a name: /topic/42/elections
                        // gives topicId 42 and topicName elections. A non-numeric id throws
                        // NumberFormatException, and a missing name segment throws
                        // ArrayIndexOutOfBoundsException.
                        String[] arrTopic = link.split("/topic/")[1].split("/");
                        String title = dataList.get(getAdapterPosition()).getTitle();
                        int topicId = Integer.parseInt(arrTopic[0]);
                        String topicName = arrTopic[1];

                        intent.putExtra("topicTitle", title);
                        intent.putExtra("topicId", topicId);
                        intent.putExtra("topicName", topicName);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("URL", link);
                        bundle.putString("TITLE", dataList.get(getAdapterPosition()).getTitle());
                        // Any other link opens in the web view with its URL and title. This route
                        // and the viral one need the row's context to be an Activity.
                        WebviewActivity.getInstance((Activity) view.getContext(), bundle);
                        return;
                    }
                    view.getContext().startActivity(intent);
                }
            });
        }
    }
}

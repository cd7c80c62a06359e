/*
 * Shows a list of Shortcut items as cards, each with an HTML-rendered title and an icon loaded
 * through PicassoController, and reports taps to a FeedNewsCallback. onCreateViewHolder inflates
 * one card per holder. The holder binds its views and sets the title font once. onBindViewHolder
 * then fills the card and attaches click listeners for the item at that position.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.model.pojo.Shortcut;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterWidgetShortcutSlider extends RecyclerView.Adapter<AdapterWidgetShortcutSlider.ViewHolder> {
    public List<Shortcut> dataList;
    public AdapterFeedNews.FeedNewsCallback feedNewsCallback;
    public AdapterWidgetShortcutSlider(List<Shortcut> dataList, AdapterFeedNews.FeedNewsCallback feedNewsCallback) {
        this.dataList = dataList;
        this.feedNewsCallback = feedNewsCallback;
    }

    @NonNull
    @Override
    public AdapterWidgetShortcutSlider.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shortcut_slider_widget, parent, false);
        return new AdapterWidgetShortcutSlider.ViewHolder(view,parent.getContext());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no binding is asked for.
        if (dataList == null) return 0;
        else
            return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterWidgetShortcutSlider.ViewHolder holder, int position) {
        // wrap the position around the data list
        position = position % dataList.size();
        // Captured by the click listeners below; each bind replaces those listeners, so a recycled
        // holder reports only its current item.
        final Shortcut shortcut = dataList.get(position);
        holder.tvTitle.setText(Util.getHtmlFromString(shortcut.getName()));
        PicassoController.loadImageWithFitCenterCrop(shortcut.getIconPhone(), holder.imgFoto);
        // Tapping either the card area or the title sends the same shortcut to the callback.
        holder.rlView.setOnClickListener(v->{
            feedNewsCallback.onClickShortcut(shortcut);
        });

        holder.tvTitle.setOnClickListener(v->{
            feedNewsCallback.onClickShortcut(shortcut);
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.imgFoto)
        ImageView imgFoto;
        @BindView(R.id.mainView)
        LinearLayout mainView;
        @BindView(R.id.rlView)
        RelativeLayout rlView;


        public ViewHolder(View itemView,Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must follow ButterKnife.bind, since tvTitle is null until the views are bound.
            setCustomFonts();


        }
        private void setCustomFonts() {
            // The font comes from the application context, not from the context passed to the
            // holder's constructor.
            tvTitle.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));

        }
    }
}

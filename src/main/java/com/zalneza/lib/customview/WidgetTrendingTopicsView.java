/*
 * Displays a titled, horizontally scrolling row of WidgetTrandingModel items using its own layout,
 * with no position indicator and no scroll listener. init inflates and binds the list and title,
 * and installs a horizontal LinearLayoutManager held only in a local variable.
 */
package com.zalneza.lib.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.adapter.AdapterWidgetTopicsSiider;
import com.zalneza.apps.model.pojo.WidgetTrandingModel;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class WidgetTrendingTopicsView extends RelativeLayout {

    @BindView(R.id.rvWidget)
    RecyclerView rvWidget;
    @BindView(R.id.tvTitleWidget)
    TextView tvTitleWidget;

    public WidgetTrendingTopicsView(Context context) {
        super(context);
        init(context);
    }

    public WidgetTrendingTopicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetTrendingTopicsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ButterKnife.bind(this, inflate(context, R.layout.widget_trending_topics_view, this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Lets the RecyclerView keep its size when setList swaps adapters.
        rvWidget.setHasFixedSize(true);
        rvWidget.setLayoutManager(layoutManager);
        // Only the typeface is set; the title color comes from the layout.
        tvTitleWidget.setTypeface(Util.getBoldCustomFont(context));
    }

    /**
     * color is passed straight to the adapter; each call replaces the previous
     * adapter.
     */
    public void setList(List<WidgetTrandingModel> list, int color) {
        // Nothing touches scroll listeners here, so any a caller adds through getRecyclerView stay
        // attached across calls.
        AdapterWidgetTopicsSiider adapterWidget = new AdapterWidgetTopicsSiider(list, color);
        rvWidget.setAdapter(adapterWidget);
    }

    public void setWidgetTitle(String title) {
        tvTitleWidget.setText(title);
    }

    /**
     * Gives callers the list itself, for example to add decorations or listeners.
     */
    public RecyclerView getRecyclerView() {
        return rvWidget;
    }

    public TextView getTvTitle() {
        return tvTitleWidget;
    }

}

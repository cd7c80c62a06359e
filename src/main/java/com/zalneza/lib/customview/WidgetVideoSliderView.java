/*
 * Displays a titled, horizontally scrolling row of NewsData items with a visible two-number
 * position indicator. Each constructor stores its context in activity before calling init, which
 * inflates the shared slider layout, binds the views, colors the title and installs a horizontal
 * LinearLayoutManager. setList then attaches an AdapterWidgetVideoSiider and a scroll listener
 * that rewrites the indicator, and scrolls to the adapter's starting position.
 */
package com.zalneza.lib.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.adapter.AdapterWidgetVideoSiider;
import com.zalneza.apps.model.pojo.NewsData;

import java.util.List;

import bradatra.zalneza.android.R;

public class WidgetVideoSliderView extends RelativeLayout {

    /**
     * Holds the constructor's context; init and setList read it for resources, the layout manager
     * and the adapter.
     */
    Context activity;
    @BindView(R.id.rvWidget)
    RecyclerView rvWidget;
    @BindView(R.id.tvTitleWidget)
    TextView tvTitleWidget;
    @BindView(R.id.tvindicatorCount)
    TextView tvWidgetIndicator;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the list from the most recent setList call.
     */
    private List<NewsData> widgetDataList;

    public WidgetVideoSliderView(Context context) {
        super(context);
        // Has to precede init, which reads activity for the title color and the layout manager.
        this.activity = context;
        init(context);
    }

    public WidgetVideoSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = context;
        init(context);
    }

    public WidgetVideoSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = context;
        init(context);
    }

    private void init(Context context) {
        ButterKnife.bind(this, inflate(context, R.layout.widget_image_slider_new_view, this));
        // The title color comes from the video color resource rather than the layout.
        tvTitleWidget.setTextColor(activity.getResources().getColor(R.color.video));
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rvWidget.setHasFixedSize(true);
        rvWidget.setLayoutManager(layoutManager);
        // Forced visible whatever visibility the layout gives it.
        tvWidgetIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * The list is kept in widgetDataList, and every call replaces the earlier scroll listener.
     */
    public void setList(List<NewsData> list) {
        widgetDataList = list;
        AdapterWidgetVideoSiider adapterWidget = new AdapterWidgetVideoSiider(list, activity);
        rvWidget.setAdapter(adapterWidget);
        // Drops all earlier listeners, including ones added through getRecyclerView, so stale
        // listeners stop writing the indicator.
        rvWidget.clearOnScrollListeners();
        rvWidget.addOnScrollListener(new CustomRecyclerViewOnScrollListener2(layoutManager, list.size(), adapterWidget.getInitialFirstPosition(), new CustomRecyclerViewOnScrollListener2.OnTextChangedScrollListener() {
            @Override
            public void onScrollChanged(int currentIndicator, int maxIndicator) {
                // getContext() returns the same context stored in activity, so either supplies the
                // format string.
                tvWidgetIndicator.setText(String.format(getContext().getString(R.string.terpopuler_indicator_text), currentIndicator, maxIndicator));
            }
        }));
        // Matches the start position handed to the listener so both begin at the same item.
        rvWidget.scrollToPosition(adapterWidget.getInitialFirstPosition());
        // Starting text: ten items give 1 and 10. The list must be non-null because its size is
        // read here and above.
        tvWidgetIndicator.setText(String.format(activity.getString(R.string.terpopuler_indicator_text),
                1, list.size()));
    }

    public void setWidgetTitle(String title) {
        tvTitleWidget.setText(title);
    }

    public RecyclerView getRecyclerView() {
        return rvWidget;
    }

    public TextView getTvTitle() {
        return tvTitleWidget;
    }

    public TextView getTvIndicator() {
        return tvWidgetIndicator;
    }

}

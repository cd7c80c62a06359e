/*
 * Displays a titled, horizontally scrolling row of NewsData items with a two-number position
 * indicator. Each constructor runs init, which inflates the shared slider layout, binds the child
 * views, colors the title, installs a horizontal LinearLayoutManager and makes the indicator
 * visible. setList then attaches a new adapter and a scroll listener that rewrites the indicator,
 * and scrolls to the adapter's starting position. The layoutManager field links init to every
 * later setList call.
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

import com.zalneza.apps.adapter.AdapterWidgetPhotoSiider;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class WidgetPhotoSliderView extends RelativeLayout {

    @BindView(R.id.rvWidget)
    RecyclerView rvWidget;
    @BindView(R.id.tvTitleWidget)
    TextView tvTitleWidget;
    @BindView(R.id.tvindicatorCount)
    TextView tvWidgetPhotoIndicator;
    /**
     * Created once in init and passed to each scroll listener that setList builds.
     */
    private LinearLayoutManager layoutManager;

    public WidgetPhotoSliderView(Context context) {

        super(context);
        init(context);
    }

    public WidgetPhotoSliderView(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    public WidgetPhotoSliderView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        ButterKnife.bind(this, inflate(context, R.layout.widget_image_slider_new_view, this));
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvWidget.setHasFixedSize(true);
        rvWidget.setLayoutManager(layoutManager);
        tvTitleWidget.setTextColor(context.getResources().getColor(R.color.foto));
        tvTitleWidget.setTypeface(Util.getBoldCustomFont(context));
        // Forced visible here, whatever visibility the layout gives this view.
        tvWidgetPhotoIndicator.setVisibility(View.VISIBLE);
        tvWidgetPhotoIndicator.setTypeface(Util.getBoldCustomFont(context));
    }

    /**
     * Each call replaces the scroll listener of the earlier call.
     */
    public void setList(List<NewsData> list) {

        AdapterWidgetPhotoSiider adapterWidget = new AdapterWidgetPhotoSiider(list, getContext());
        rvWidget.setAdapter(adapterWidget);
        // Clearing first keeps listeners from earlier calls, or ones added through
        // getRecyclerView, from writing stale counts into the indicator.
        rvWidget.clearOnScrollListeners();
        rvWidget.addOnScrollListener(new CustomRecyclerViewOnScrollListener2(layoutManager, list.size(), adapterWidget.getInitialFirstPosition(), new CustomRecyclerViewOnScrollListener2.OnTextChangedScrollListener() {
            @Override
            public void onScrollChanged(int currentIndicator, int maxIndicator) {

                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.terpopuler_indicator_text), currentIndicator, maxIndicator));
            }
        }));
        // Same start position the listener was given, so the first item shown matches the
        // listener's starting point.
        rvWidget.scrollToPosition(adapterWidget.getInitialFirstPosition());
        // Starting text uses 1 and the list size, for example 1 and 8 for eight items; list must
        // be non-null because its size is read.
        tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.terpopuler_indicator_text),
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

    /**
     * Callers may restyle the indicator through this getter, but setList and the scroll listener
     * still overwrite its text.
     */
    public TextView getTvIndicator() {

        return tvWidgetPhotoIndicator;
    }

}

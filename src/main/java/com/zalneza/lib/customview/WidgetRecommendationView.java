/*
 * Displays a titled, horizontally scrolling row of NewsData items with a three-number position
 * indicator, using the same slider layout and view ids as the other slider views here. init
 * inflates and binds the views and keeps a horizontal LinearLayoutManager in a field. setList
 * creates an AdapterWidgetRecommendation, attaches a CustomRecyclerViewOnScrollListener whose six
 * callbacks all rewrite the indicator, scrolls to the adapter's first position and writes the
 * starting text. The class has no getters, so the list and title change only through setList and
 * setWidgetTitle.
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

import com.zalneza.apps.adapter.AdapterWidgetRecommendation;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class WidgetRecommendationView extends RelativeLayout {

    @BindView(R.id.rvWidget)
    RecyclerView rvWidget;
    @BindView(R.id.tvTitleWidget)
    TextView tvTitleWidget;
    @BindView(R.id.tvindicatorCount)
    TextView tvWidgetPhotoIndicator;
    /**
     * Set once in init and reused by every listener that setList creates.
     */
    private LinearLayoutManager layoutManager;

    public WidgetRecommendationView(Context context) {
        super(context);
        init(context);
    }

    public WidgetRecommendationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetRecommendationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Runs before anything else in init because the lines after it use the bound fields.
        ButterKnife.bind(this, inflate(context, R.layout.widget_image_slider_new_view, this));
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The RecyclerView's own size does not depend on adapter contents, so replacing the
        // adapter does not re-measure it.
        rvWidget.setHasFixedSize(true);
        rvWidget.setLayoutManager(layoutManager);
        tvTitleWidget.setTextColor(context.getResources().getColor(R.color.text_title));
        tvTitleWidget.setTypeface(Util.getBoldCustomFont(context));
        tvWidgetPhotoIndicator.setTypeface(Util.getBoldCustomFont(context));
    }

    public void setList(List<NewsData> list) {
        // This adapter takes the context first and the list second.
        AdapterWidgetRecommendation adapterWidget = new AdapterWidgetRecommendation(getContext(), list);
        rvWidget.setAdapter(adapterWidget);
        // Calling setList again replaces the listener of the earlier call.
        rvWidget.clearOnScrollListeners();
        rvWidget.addOnScrollListener(new CustomRecyclerViewOnScrollListener(layoutManager, list.size(), adapterWidget.getInitialFirstPosition(), new CustomRecyclerViewOnScrollListener.OnTextChangedScrollListener() {
            // Every callback builds the same three-value text, so the indicator shows only the
            // numbers the listener supplies, whichever case fires.
            @Override
            public void onScrollRightFirstCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text), itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollRightSecondCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text), itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollRightThirdCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text), itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollLeftFirstCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text), itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollLeftSecondCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text), itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollLeftThirdCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text), itemIndex, nextItemIndex, dataSize));
            }

        }));
        // Scrolls to the start position the listener was constructed with, so the listener and the
        // visible list begin in step.
        rvWidget.scrollToPosition(adapterWidget.getInitialFirstPosition());
        // Text before any scroll: for 4 items the format receives 1, 2 and 4. A null list cannot
        // be used because its size is read here and above.
        tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                1, 2, list.size()));
    }

    public void setWidgetTitle(String title) {
        tvTitleWidget.setText(title);
    }

}

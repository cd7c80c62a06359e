/*
 * Displays a horizontal RecyclerView slider of news items together with a text counter. Each
 * constructor inflates the layout into this view, binds the two child views through ButterKnife
 * and installs a horizontal LinearLayoutManager. setList builds a new adapter for the list and
 * replaces the scroll listener with one whose callbacks rewrite the counter text. It then scrolls
 * to the adapter's initial position and sets a starting counter.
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

import com.zalneza.apps.adapter.AdapterWidgetImageSlider120;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class Widget120HView extends RelativeLayout {

    @BindView(R.id.rvWidget)
    RecyclerView rvWidget;
    @BindView(R.id.tvindicatorCount)
    TextView tvWidgetPhotoIndicator;

    /**
     * One manager is kept so each new scroll listener reads positions from the same manager the
     * RecyclerView lays out with.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Page-type values handed through setList to the adapter; the one-argument setList uses
     * DEFAULT.
     */
    public final static int DEFAULT = 0;
    public final static int DETAIL_NEWS = 1;

    public Widget120HView(Context context) {
        super(context);
        init(context);
    }

    public Widget120HView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Widget120HView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the bound views and layout manager exist before any setList
     * call; inflating with this view as root adds the layout's children directly to it.
     */
    private void init(Context context) {

        View view = inflate(context, R.layout.widget_image_slider_120_view, this);
        ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // re-measuring itself.
        rvWidget.setHasFixedSize(true);
        rvWidget.setLayoutManager(layoutManager);

        tvWidgetPhotoIndicator.setTypeface(Util.getBoldCustomFont(context));
    }

    public void setList(final List<NewsData> list){
        setList(list,DEFAULT);
    }

    /**
     * Each call replaces the scroll listener of the earlier call. A null list throws at
     * list.size().
     */
    public void setList(final List<NewsData> list,int pageType){
        // A fresh adapter is made on each call; its getInitialFirstPosition is used both as the
        // listener's starting index and as the first scroll target.
        final AdapterWidgetImageSlider120 adapterWidgetImageSlider120 = new AdapterWidgetImageSlider120(list, getContext(), pageType);
        rvWidget.setAdapter(adapterWidgetImageSlider120);
        rvWidget.clearOnScrollListeners();
        // Each of the six callbacks formats the same indicator string from the values it receives;
        // the listener decides which one fires from the scroll direction and position.
        rvWidget.addOnScrollListener(new CustomRecyclerViewOnScrollListener(layoutManager,list.size(),adapterWidgetImageSlider120.getInitialFirstPosition(),new CustomRecyclerViewOnScrollListener.OnTextChangedScrollListener() {
            @Override
            public void onScrollRightFirstCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                        itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollRightSecondCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                        itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollRightThirdCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                        itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollLeftFirstCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                        itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollLeftSecondCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                        itemIndex, nextItemIndex, dataSize));
            }

            @Override
            public void onScrollLeftThirdCondition(int itemIndex, int nextItemIndex, int dataSize) {
                tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                        itemIndex, nextItemIndex, dataSize));
            }
        }));
        rvWidget.scrollToPosition(adapterWidgetImageSlider120.getInitialFirstPosition());
        // The initial text is formatted with 1, 2 and the list size, in the order the callbacks
        // pass itemIndex, nextItemIndex and dataSize.
        tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                1, 2, list.size()));
    }

}

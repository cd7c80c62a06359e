/*
 * Shows a titled, horizontally scrolling row of HotTopic items with a three-number position
 * indicator. Each constructor runs init, which inflates the shared slider layout, binds the list,
 * title and indicator views through ButterKnife and installs a horizontal LinearLayoutManager.
 * setList then builds an adapter, wires a scroll listener whose callbacks rewrite the indicator,
 * jumps to the adapter's starting position and writes the starting text. The layoutManager field
 * links init to every later setList call, and the getters let callers reach the list and title
 * directly.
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

import com.zalneza.apps.adapter.AdapterWidgetImageSliderEditorChoice;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class WidgetEditorChoiceView extends RelativeLayout {

    @BindView(R.id.rvWidget)
    RecyclerView rvWidget;
    @BindView(R.id.tvTitleWidget)
    TextView tvTitleWidget;
    /**
     * Bound to the tvindicatorCount view; setList and every scroll callback overwrite its text.
     */
    @BindView(R.id.tvindicatorCount)
    TextView tvWidgetPhotoIndicator;
    /**
     * Created once in init; each setList call hands this same instance to its new scroll listener.
     */
    private LinearLayoutManager layoutManager;

    public WidgetEditorChoiceView(Context context) {
        super(context);
        init(context);
    }

    public WidgetEditorChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetEditorChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Must come first: every later line in init dereferences the fields this binding fills.
        ButterKnife.bind(this, inflate(context, R.layout.widget_image_slider_new_view, this));
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // Tells the RecyclerView that its own size does not depend on adapter contents, so
        // swapping adapters in setList does not force it to re-measure itself.
        rvWidget.setHasFixedSize(true);
        rvWidget.setLayoutManager(layoutManager);
        tvTitleWidget.setTextColor(context.getResources().getColor(R.color.text_title));
        tvTitleWidget.setTypeface(Util.getBoldCustomFont(context));
        tvWidgetPhotoIndicator.setTypeface(Util.getBoldCustomFont(context));
    }

    /**
     * Each call installs a new adapter and a scroll listener in place of the earlier call's.
     */
    public void setList(List<HotTopic> list) {
        AdapterWidgetImageSliderEditorChoice adapterWidget = new AdapterWidgetImageSliderEditorChoice(list, getContext());
        rvWidget.setAdapter(adapterWidget);
        // Removes every scroll listener, including any a caller attached through getRecyclerView,
        // so only the listener added next writes to the indicator.
        rvWidget.clearOnScrollListeners();
        rvWidget.addOnScrollListener(new CustomRecyclerViewOnScrollListener(layoutManager, list.size(), adapterWidget.getInitialFirstPosition(), new CustomRecyclerViewOnScrollListener.OnTextChangedScrollListener() {
            // All six callbacks format the same three-value string, so the indicator text depends
            // only on the numbers the listener passes, not on which direction or case fired.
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
        // Uses the same start position the listener was built with, so the item shown first
        // matches the listener's starting point.
        rvWidget.scrollToPosition(adapterWidget.getInitialFirstPosition());
        // Starting text before any scroll: a list of 5 items is formatted with 1, 2 and 5. The
        // list must be non-null because its size is read here and when building the listener.
        tvWidgetPhotoIndicator.setText(String.format(getContext().getString(R.string.editor_choice_indicator_text),
                1, 2, list.size()));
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

}

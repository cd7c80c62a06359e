/*
 * Feeds a RecyclerView with news rows followed by two extra rows: a load-more view supplied by the
 * caller and a footer built here. Each news row shows channel, time, title and image. The fifth,
 * ninth and thirteenth rows may also carry a widget built from one of three side lists, which
 * callers hand in through the update methods; each update rebinds every row. Taps on a row go to
 * FeedNewsCallback.onClick with the whole list and the tapped position, and the load-more view's
 * state is switched through showLoading, showError and showDone.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.CustomRecyclerViewOnScrollListener2;
import com.zalneza.lib.customview.Footer;
import com.zalneza.lib.customview.FooterView;
import com.zalneza.lib.customview.WidgetEditorChoiceView;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterInfographic extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type codes returned by getItemViewType and switched on when holders are created and
     * bound; the code only compares them with each other.
     */
    private static final int ITEM_VIEW_TYPE_ITEM = 3;
    private static final int ITEM_VIEW_TYPE_LOAD_MORE = 4;
    private static final int ITEM_VIEW_TYPE_FOOTER = 7;


    private final Context context;
    /**
     * Not copied: rows look up their item by index in this very list on every bind, and a tap
     * passes the whole list to the callback.
     */
    private final List<NewsData> hotTopicNewsList;
    private final FeedNewsCallback callback;
    private final int titleBackgroundColor;
    /**
     * The caller's view, shown as the load-more row; the show methods cast it to Footer, so it
     * must be one.
     */
    private final View loadMore;
    private final View footerView;
    /**
     * The three widget lists start null, which keeps their widget rows hidden until an update
     * method supplies a non-empty list.
     */
    private List<HotTopic> mData120HList;
    private List<NewsData> viralPopulerList;
    private List<NewsData> fotoPopulerList;
    private static final int CONSTANT = 6;
    private static final int MOD_ITEM = 4;


    public AdapterInfographic(Context context, List<NewsData> hotTopicNewsList, FeedNewsCallback callback,
                             int titleBackgroundColor, View loadMore) {
        this.context = context;
        this.hotTopicNewsList = hotTopicNewsList;
        this.callback = callback;
        this.titleBackgroundColor = titleBackgroundColor;
        this.loadMore = loadMore;
        // Built once, so the footer row always shows this same view instance.
        footerView = new FooterView(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Each extra row type wraps the single view the adapter holds instead of inflating a new
        // one; every other type gets a freshly inflated news item.
        switch (viewType) {
            case ITEM_VIEW_TYPE_LOAD_MORE:
                return new FooterViewHolder(loadMore);
            case ITEM_VIEW_TYPE_FOOTER:
                return new FooterViewHolder(footerView);
            default:
                View itemView = inflater.inflate(R.layout.infographic_item, parent, false);
                return new ViewHolder(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows at all, not even load-more and footer. Otherwise two
        // rows are added, so 10 news items give 12 rows.
        if (hotTopicNewsList == null || hotTopicNewsList.size() == 0) return 0;
        return hotTopicNewsList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With n news items, position n is the load-more row and n+1 is the footer; for 10 items
        // these are positions 10 and 11. RecyclerView asks only for positions below getItemCount,
        // so a null list never reaches these size calls.
        if (position == hotTopicNewsList.size()) return ITEM_VIEW_TYPE_LOAD_MORE;
        if (position == hotTopicNewsList.size() + 1) return ITEM_VIEW_TYPE_FOOTER;
        return ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own type decides the branch, so the cast below happens only for holders
        // made from the news layout.
        int itemViewType = holder.getItemViewType();

        switch (itemViewType) {
            case ITEM_VIEW_TYPE_LOAD_MORE:
            case ITEM_VIEW_TYPE_FOOTER:
                break;
            default:
                ViewHolder viewHolderInfografhic = (ViewHolder) holder;
                configureInfographic(viewHolderInfografhic, position);
                break;
        }
    }

    private void configureInfographic(ViewHolder viewHolder, int position) {
        viewHolder.tvChannelName.setText(hotTopicNewsList.get(position).getChannelName());
        viewHolder.tvChannelName.setTypeface(Util.getBoldCustomFont(context));
        viewHolder.tvTimePublished.setText(hotTopicNewsList.get(position).getTimeAgo());
        viewHolder.tvNewsTitle.setText(Util.getHtmlFromString(hotTopicNewsList.get(position).getTitle()));
        viewHolder.tvNewsTitle.setTypeface(Util.getMediumCustomFont(context));

        PicassoController.loadImageWithFitCenterCrop(hotTopicNewsList.get(position).getImageContent(), viewHolder.newsImage);
        // Economy and Bisnis, compared ignoring case, both replace the channel text set above with
        // the finance string resource.
        if("Economy".equalsIgnoreCase(hotTopicNewsList.get(position).getChannelName())
                || "Bisnis".equalsIgnoreCase(hotTopicNewsList.get(position).getChannelName())){
            viewHolder.tvChannelName.setText(viewHolder.tvChannelName.getResources().getString(R.string.text_finance_replaced));
        }

        // One-based index of the item: positions 4, 8 and 12 become 5, 9 and 13, the only rows
        // that may host a widget.
        int ori_position = position + 1;
        // Holders are recycled and a slot whose list is still null or empty shows nothing, so the
        // widget area starts cleared and hidden on every bind.
        viewHolder.llWidget.removeAllViews();
        viewHolder.llWidget.setVisibility(View.GONE);
        // The widget appears only when its list is non-null and non-empty; otherwise the row keeps
        // the cleared, hidden state set above.
        if(ori_position == 5){
            // Editors' choice widget
            if(mData120HList != null && mData120HList.size() > 0){
                WidgetEditorChoiceView widgetEditorChoiceView = new WidgetEditorChoiceView(context);
                widgetEditorChoiceView.setWidgetTitle(widgetEditorChoiceView.getContext().getString(R.string.text_editors_choice));
                widgetEditorChoiceView.setList(mData120HList);
                viewHolder.llWidget.removeAllViews();
                viewHolder.llWidget.addView(widgetEditorChoiceView);
                viewHolder.llWidget.setVisibility(View.VISIBLE);
            }
        }else if (ori_position == 9){
            // Popular photo widget
            if(fotoPopulerList != null && fotoPopulerList.size() > 0){
                // The slider layout is inflated without a parent and then added to llWidget,
                // replacing whatever a previous bind left there.
                View widgetView = LayoutInflater.from(viewHolder.llWidget.getContext()).inflate(R.layout.widget_image_slider_view, null);
                final TextView tvTitleWidget = (TextView) widgetView.findViewById(R.id.tvTitleWidget);
                final TextView tvIndicatorCount = (TextView) widgetView.findViewById(R.id.tvIndicatorCount);
                final RecyclerView rvWidgetFotoVideo = (RecyclerView) widgetView.findViewById(R.id.rvWidgetFotoVideo);
                tvTitleWidget.setText(viewHolder.llWidget.getContext().getString(R.string.text_popular));
                tvTitleWidget.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
                tvIndicatorCount.setVisibility(View.GONE);

                final LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.llWidget.getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvWidgetFotoVideo.setHasFixedSize(true);
                rvWidgetFotoVideo.setLayoutManager(layoutManager);
                // A new slider adapter and layout manager are built on every bind of this row,
                // over the same fotoPopulerList reference.
                final AdapterWidgetImageSlider adapterWidgetImageSlider = new AdapterWidgetImageSlider(fotoPopulerList, AdapterWidgetImageSlider.TERPOPULER_TYPE);
                rvWidgetFotoVideo.setAdapter(adapterWidgetImageSlider);
                // The scroll listener gets the layout manager, the list size and the adapter's
                // starting position. The list is then scrolled to that same starting position
                // instead of item 0.
                rvWidgetFotoVideo.addOnScrollListener(new CustomRecyclerViewOnScrollListener2(layoutManager, fotoPopulerList.size(), adapterWidgetImageSlider.getInitialFirstPosition(),null));
                rvWidgetFotoVideo.scrollToPosition(adapterWidgetImageSlider.getInitialFirstPosition());
                viewHolder.llWidget.removeAllViews();
                viewHolder.llWidget.addView(widgetView);
                viewHolder.llWidget.setVisibility(View.VISIBLE);
            }
        }else if(ori_position == 13){
            // Popular viral widget
            if(viralPopulerList != null && viralPopulerList.size() > 0){
                View widgetView = LayoutInflater.from(viewHolder.llWidget.getContext()).inflate(R.layout.widget_image_slider_view, null);
                final TextView tvTitleWidget = (TextView) widgetView.findViewById(R.id.tvTitleWidget);
                final TextView tvIndicatorCount = (TextView) widgetView.findViewById(R.id.tvIndicatorCount);
                final RecyclerView rvWidgetFotoVideo = (RecyclerView) widgetView.findViewById(R.id.rvWidgetFotoVideo);
                tvTitleWidget.setText(viewHolder.llWidget.getContext().getString(R.string.text_viral));
                tvTitleWidget.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
                tvIndicatorCount.setVisibility(View.GONE);

                final LinearLayoutManager layoutManager = new LinearLayoutManager(viewHolder.llWidget.getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvWidgetFotoVideo.setHasFixedSize(true);
                rvWidgetFotoVideo.setLayoutManager(layoutManager);
                // Uses the same layout as the photo slider, but adds no scroll listener and no
                // initial scroll, so it starts at its first item.
                final AdapterWidgetViralImageSlider adapterWidgetViralImageSlider = new AdapterWidgetViralImageSlider(viralPopulerList, AdapterWidgetViralImageSlider.TERPOPULER_TYPE);
                rvWidgetFotoVideo.setAdapter(adapterWidgetViralImageSlider);
                viewHolder.llWidget.removeAllViews();
                viewHolder.llWidget.addView(widgetView);
                viewHolder.llWidget.setVisibility(View.VISIBLE);
            }
        }else {
            viewHolder.llWidget.removeAllViews();
            viewHolder.llWidget.setVisibility(View.GONE);
        }
    }

    /**
     * Each update stores the list as given and calls notifyDataSetChanged, so every visible row
     * rebinds and the matching widget row appears, changes or hides.
     */
    public void updateEditorChoiceList(List<HotTopic> list){
        this.mData120HList = list;
        notifyDataSetChanged();
    }

    public void updatePopularViralList(List<NewsData> list){
        this.viralPopulerList = list;
        notifyDataSetChanged();
    }

    public void updatePopularPhotoList(List<NewsData> list){
        this.fotoPopulerList = list;
        notifyDataSetChanged();
    }

    /**
     * Receiver for row taps: onClick gets the whole news list and the adapter position of the
     * tapped item.
     */
    public interface FeedNewsCallback {
        void onBookmark(HotTopicNews hotTopicNews);

        void onClick(List<NewsData> hotTopicNewsList, int position);

        void onShare(HotTopicNews hotTopicNews);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvView)
        RelativeLayout rvView;
        @BindView(R.id.llView)
        LinearLayout llView;
        @BindView(R.id.newsImage)
        ImageView newsImage;
        @BindView(R.id.tvNewsTitle)
        TextView tvNewsTitle;
        @BindView(R.id.tvChannelName)
        TextView tvChannelName;
        @BindView(R.id.tvTimePublished)
        TextView tvTimePublished;
        @BindView(R.id.llWidget)
        LinearLayout llWidget;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both the outer and the inner layout forward taps. The position is read at tap time,
            // and a tap during a layout change, when the position is NO_POSITION, is dropped.
            rvView.setOnClickListener(v -> {
                if (Util.isNotNull(hotTopicNewsList) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onClick(hotTopicNewsList, getAdapterPosition());
                }
            });
            llView.setOnClickListener(v -> {
                if (Util.isNotNull(hotTopicNewsList) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    callback.onClick(hotTopicNewsList, getAdapterPosition());
                }
            });
        }
    }
    /**
     * Each show method casts loadMore to Footer and switches its display. They change only that
     * one view and do not notify the adapter.
     */
    public void showLoading() {
        ((Footer) loadMore).setLoading();
    }

    public void showError() {
        ((Footer) loadMore).setError();
    }

    public void showDone() {
        ((Footer) loadMore).setDone();
    }

    /**
     * Plain holder for the load-more and footer rows; nothing is bound into it.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public View view;

        FooterViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }
}

/*
 * Shows a list of NewsData items as cards in a RecyclerView and opens the detail screen when a
 * card is tapped. onCreateViewHolder inflates a card and builds a ViewHolder, whose constructor
 * wires the click handlers once. onBindViewHolder then fills the card and records the item and its
 * position on the holder, and those handlers read them later. The holder is an inner class, so it
 * reads the adapter's dataList, type and pageType directly. type decides whether the card shows a
 * rank number and which analytics label a tap sends, and pageType decides the form of that event.
 */
package com.zalneza.apps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.type.ChanelNameType;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterWidgetViralImageSlider extends RecyclerView.Adapter<AdapterWidgetViralImageSlider.ViewHolder>{

    /**
     * Values for type. The rank number and the tap analytics both depend on which one is passed.
     */
    public static final int TERPOPULER_TYPE = 1;
    public static final int FOTO_TYPE = 2;
    public static final int VIDEO_TYPE = 3;
    public static final int PIALA_DUNIA_TYPE = 4;

    /**
     * Values for pageType. Only PAGE_DETAIL_NEWS changes behaviour: it sends tap events with the
     * "Android Detail" category and the "Click" action.
     */
    private static final int PAGE_DEFAULT = 0;
    public static final int PAGE_DETAIL_NEWS = 1;

    /**
     * Public and shared with the holders. A tap hands this same list object to Global before
     * opening the detail screen.
     */
    public List<NewsData> dataList;
    private final int type;
    private final int pageType;

    public AdapterWidgetViralImageSlider(List<NewsData> dataList, int type, int pageType) {
        this.dataList = dataList;
        this.type = type;
        this.pageType = pageType;
    }

    /**
     * Package-private shortcut that uses PAGE_DEFAULT, so tap events go out in their one-argument
     * form.
     */
    AdapterWidgetViralImageSlider(List<NewsData> dataList, int type) {
        this(dataList, type, PAGE_DEFAULT);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_slider_widget, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView never asks onBindViewHolder to read from
        // it.
        if (dataList == null)
            return 0;
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NewsData item = dataList.get(position);
        // A null entry returns before any view is touched, so the recycled card keeps whatever it
        // showed last.
        if (item == null)
            return;

        // Stored so that the listeners created in the ViewHolder constructor act on the item bound
        // now, not on the item the holder was first made for.
        holder.newsData = item;
        holder.position = position;

        holder.tvTitle.setText(Util.getHtmlFromString(item.getTitle()));
        holder.tvTimePublish.setText(item.getTimeAgo());

        // Photo count, channel, share and bookmark views are hidden on every bind, so a recycled
        // card never shows them. The bookmark icon is still loaded below.
        holder.tvCountPhoto.setVisibility(View.GONE);

        // Every type except PIALA_DUNIA_TYPE shows a 1-based rank with a trailing space. For
        // example, position 0 shows "1 " and position 4 shows "5 ".
        if(type == PIALA_DUNIA_TYPE) {
            holder.llNoImageSlider.setVisibility(View.GONE);
        } else {
            String number = (position + 1) + " ";
            holder.tvNoImageSlider.setText(number);
            holder.llNoImageSlider.setVisibility(View.VISIBLE);
        }

        holder.tvChanel.setVisibility(View.GONE);
        holder.ivShare.setVisibility(View.GONE);
        holder.ivBookmark.setVisibility(View.GONE);

        // The indicator reads the item from dataList at this position rather than from
        // holder.newsData. Both refer to the same item at this point.
        PicassoController.loadImageWithFitCenterCrop(item.getImage(), holder.imgFoto);
        holder.setBookmarkIndicator(holder.ivBookmark, position);
    }

    /**
     * Returns twice the list size, for example 10 for five items. It throws if dataList is null,
     * whereas getItemCount returns 0.
     */
    public int getInitialFirstPosition() {
        return dataList.size() * 2;
    }

    /**
     * Inner class, so its listeners can reach the adapter's list, type and pageType. newsData and
     * position are overwritten on each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainView)
        RelativeLayout mainView;
        @BindView(R.id.ivNewsType)
        ImageView ivNewsType;
        @BindView(R.id.tvCountPhoto)
        TextView tvCountPhoto;
        @BindView(R.id.tvChanel)
        TextView tvChanel;
        @BindView(R.id.llNoImageSlider)
        LinearLayout llNoImageSlider;
        @BindView(R.id.tvNoImageSlider)
        TextView tvNoImageSlider;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTimePublish)
        TextView tvTimePublish;
        @BindView(R.id.rlView)
        RelativeLayout rlView;
        @BindView(R.id.imgFoto)
        ImageView imgFoto;
        @BindView(R.id.ivShare)
        ImageView ivShare;
        @BindView(R.id.ivBookmark)
        ImageView ivBookmark;

        private NewsData newsData;
        private int position;

        /**
         * Stores the whole NewsData as JSON under the given content id, so the item can be rebuilt
         * from the bookmark alone. The bookmark id is the current time in whole seconds cast to
         * int, and the flag marks the value as news data.
         */
        private void addBookmarkFromFeedNews(String id) {
            Gson gson = new Gson();
            String json = gson.toJson(newsData);

            Bookmark bookmark = new Bookmark();
            bookmark.setId((int) (System.currentTimeMillis() / 1000));
            bookmark.setContentId(id);
            bookmark.setValue(json);
            bookmark.setFlag(Global.FLAG_NEWS_DATA);

            RealmController.getInstance().add(bookmark);
            Toast.makeText(itemView.getContext(), itemView.getResources().getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        }

        /**
         * Removes the Bookmark records whose contentId field equals id, then confirms with a
         * toast.
         */
        private void deleteBookmark(String id) {
            RealmController.getInstance().delete(Bookmark.class, "contentId", id);
            Toast.makeText(itemView.getContext(), itemView.getResources().getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }

        /**
         * Bookmarked items get a channel-specific icon, and all others get the white icon. The
         * channel name must match a ChanelNameType constant exactly, for example "Sports".
         * Otherwise valueOf throws, and the catch keeps the News default. Economy and Bisnis share
         * the finance icon, and Lifestyle and Food share the lifestyle icon.
         */
        private void setBookmarkIndicator(ImageView ivBookmark, int position) {
            if (Util.isBookmarked(dataList.get(position).getContentId())) {
                ChanelNameType newsType = ChanelNameType.News;
                try {
                    newsType = ChanelNameType.valueOf(dataList.get(position).getChannelName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                switch (newsType) {
                    case News:
                        PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, ivBookmark);
                        break;
                    case Techno:
                        PicassoController.loadImage(R.drawable.ic_bookmarktechno_24dp, ivBookmark);
                        break;
                    case Economy:
                    case Bisnis:
                        PicassoController.loadImage(R.drawable.ic_bookmarkfinance_24dp, ivBookmark);
                        break;
                    case Celebrity:
                        PicassoController.loadImage(R.drawable.ic_bookmarkceleb_24dp, ivBookmark);
                        break;
                    case Sports:
                        PicassoController.loadImage(R.drawable.ic_bookmarksports_24dp, ivBookmark);
                        break;
                    case Lifestyle:
                    case Food:
                        PicassoController.loadImage(R.drawable.ic_bookmarklifestyle_24dp, ivBookmark);
                        break;
                    case Bola:
                        PicassoController.loadImage(R.drawable.ic_bookmarkbola_24dp, ivBookmark);
                        break;
                }

            } else {
                PicassoController.loadImage(R.drawable.ic_bookmark_white_24dp, ivBookmark);
            }
        }

        /**
         * The listeners are attached once, here. They read newsData and position at click time, so
         * they follow whatever onBindViewHolder last stored.
         */
        public ViewHolder(View itemView, final Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setCustomFonts();

            rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(context, DetailNewsActivity.class);
                        // The list is handed over through Global before the activity starts. Only
                        // the index travels in the "POSITION" extra.
                        Global.setNewsDataList(dataList);
                        intent.putExtra("POSITION", position);
                        v.getContext().startActivity(intent);

                        // Analytics runs after startActivity. An exception from either step is
                        // caught below and only printed, so if the launch throws, no event is
                        // sent.
                        switch (type) {
                            case TERPOPULER_TYPE:
                                sendEventLabelForTerpopuler(position);
                                break;
                            case FOTO_TYPE:
                                AnalyticsController.sendEventLabel("WidgetFoto");
                                break;
                            case VIDEO_TYPE:
                                AnalyticsController.sendEventLabel("WidgetVideo");
                                break;
                            case PIALA_DUNIA_TYPE:
                                sendEventLabelForPialaDunia2018(position);
                                break;
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Shares the item's URL as plain text through the system chooser titled "Share
                    // via".
                    sendIntent.putExtra(Intent.EXTRA_TEXT, newsData.getUrl());
                    v.getContext().startActivity(Intent.createChooser(sendIntent, "Share via"));
                }
            });

            ivBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the stored bookmark state, then redraws the icon so it matches the
                    // new state.
                    if (Util.isBookmarked(newsData.getContentId())) {
                        deleteBookmark(newsData.getContentId());
                    } else {
                        addBookmarkFromFeedNews(newsData.getContentId());
                    }
                    setBookmarkIndicator(ivBookmark, position);
                }
            });

        }

        /**
         * Title, channel and rank use the bold font, while the count and time use the regular one.
         * All fonts are taken from the application context.
         */
        private void setCustomFonts() {
            tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvChanel.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvNoImageSlider.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvCountPhoto.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));
            tvTimePublish.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));
        }

        /**
         * Positions 0 to 9 map to labels ending 1 to 10, so position 3 gives "WidgetTerpopuler4".
         * Any other position, such as 12, falls back to "WidgetTerpopuler1". On the detail page
         * the label is sent in a three-part event with category "Android Detail" and action
         * "Click"; otherwise it is sent alone.
         */
        private void sendEventLabelForTerpopuler(int position) {
            String label;

            switch (position) {
                case 0:
                    label = "WidgetTerpopuler1";
                    break;
                case 1:
                    label = "WidgetTerpopuler2";
                    break;
                case 2:
                    label = "WidgetTerpopuler3";
                    break;
                case 3:
                    label = "WidgetTerpopuler4";
                    break;
                case 4:
                    label = "WidgetTerpopuler5";
                    break;
                case 5:
                    label = "WidgetTerpopuler6";
                    break;
                case 6:
                    label = "WidgetTerpopuler7";
                    break;
                case 7:
                    label = "WidgetTerpopuler8";
                    break;
                case 8:
                    label = "WidgetTerpopuler9";
                    break;
                case 9:
                    label = "WidgetTerpopuler10";
                    break;
                default:
                    label = "WidgetTerpopuler1";
                    break;
            }

            if(pageType == PAGE_DETAIL_NEWS) {
                AnalyticsController.sendEventLabel("Android Detail", "Click", label);
            } else {
                AnalyticsController.sendEventLabel(label);
            }
        }

        /**
         * Same mapping as sendEventLabelForTerpopuler, with the "WidgetPialaDunia" prefix.
         * Position 0 gives "WidgetPialaDunia1", position 9 gives "WidgetPialaDunia10", and any
         * other position gives "WidgetPialaDunia1".
         */
        private void sendEventLabelForPialaDunia2018(int position) {
            String label;

            switch (position) {
                case 0:
                    label = "WidgetPialaDunia1";
                    break;
                case 1:
                    label = "WidgetPialaDunia2";
                    break;
                case 2:
                    label = "WidgetPialaDunia3";
                    break;
                case 3:
                    label = "WidgetPialaDunia4";
                    break;
                case 4:
                    label = "WidgetPialaDunia5";
                    break;
                case 5:
                    label = "WidgetPialaDunia6";
                    break;
                case 6:
                    label = "WidgetPialaDunia7";
                    break;
                case 7:
                    label = "WidgetPialaDunia8";
                    break;
                case 8:
                    label = "WidgetPialaDunia9";
                    break;
                case 9:
                    label = "WidgetPialaDunia10";
                    break;
                default:
                    label = "WidgetPialaDunia1";
                    break;
            }

            if(pageType == PAGE_DETAIL_NEWS) {
                AnalyticsController.sendEventLabel("Android Detail", "Click", label);
            } else {
                AnalyticsController.sendEventLabel(label);
            }
        }
    }
}

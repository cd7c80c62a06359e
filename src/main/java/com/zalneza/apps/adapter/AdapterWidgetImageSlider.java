/*
 * Feeds a RecyclerView slider of news items where each row shows a thumbnail, title and time.
 * Depending on the item's type field and the widget type, a row may also show a 1-based number
 * badge, a video or photo icon and a photo count. The inner ViewHolder reads the adapter's list,
 * widget type and page type, and records its item and position each time it is bound. A row click
 * stores the whole list in Global, opens DetailNewsActivity at that position, writes a URL type
 * preference and sends an analytics label. The share and bookmark listeners act on the same
 * recorded item, and the bookmark icon is chosen by channel.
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
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterWidgetImageSlider extends RecyclerView.Adapter<AdapterWidgetImageSlider.ViewHolder> {

    /**
     * Widget kinds passed as type. They choose the URL_TYPE preference and analytics label on row
     * click, and PIALA_DUNIA_TYPE also hides the number badge for items that are neither video nor
     * photo.
     */
    public static final int TERPOPULER_TYPE = 1;
    public static final int FOTO_TYPE = 2;
    public static final int VIDEO_TYPE = 3;
    public static final int PIALA_DUNIA_TYPE = 4;

    /**
     * Page kinds: PAGE_DETAIL_NEWS sends analytics with the "Android Detail" category and "Click"
     * action, while any other value sends the bare label.
     */
    private static final int PAGE_DEFAULT = 0;
    public static final int PAGE_DETAIL_NEWS = 1;

    /**
     * Public and mutable; rows and click handlers read it when they run, and getItemCount treats
     * null as an empty slider.
     */
    public List<NewsData> dataList;
    private final int type;
    private final int pageType;

    /**
     * Package-private shorthand that passes PAGE_DEFAULT, so analytics go out as single labels.
     */
    AdapterWidgetImageSlider(List<NewsData> dataList, int type) {
        this(dataList, type, PAGE_DEFAULT);
    }

    public AdapterWidgetImageSlider(List<NewsData> dataList, int type, int pageType) {
        this.dataList = dataList;
        this.type = type;
        this.pageType = pageType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and the holder receives the parent's context, which the
        // row click uses to build its Intent.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View parentView = layoutInflater.inflate(R.layout.item_image_slider_widget, parent, false);
        return new ViewHolder(parentView, parent.getContext());
    }

    /**
     * Non-static so its listeners can read the adapter's dataList, type and pageType directly.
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

        /**
         * Both are written in onBindViewHolder and read when a listener fires, so clicks act on
         * the item most recently bound to this recycled holder.
         */
        private NewsData newsData;
        private int position;

        public ViewHolder(View view, final Context context) {
            super(view);

            // Binding must come first, because setCustomFonts and the listener registrations below
            // dereference the bound view fields.
            ButterKnife.bind(this, view);
            setCustomFonts();

            rlView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        Intent intent = new Intent(context, DetailNewsActivity.class);
                        // The detail screen gets the whole list through Global plus the clicked
                        // index as the "POSITION" extra (the third row sends 2), rather than the
                        // item itself.
                        Global.setNewsDataList(dataList);
                        intent.putExtra("POSITION", position);
                        view.getContext().startActivity(intent);

                        // A type outside the four constants still opens the detail screen but
                        // writes no preference and sends no event.
                        switch (type) {
                            case TERPOPULER_TYPE:
                                SessionController.setStringToPreference(SharedPreferencesKey.URL_TYPE, "text");
                                sendEventLabelForTerpopuler(position);
                                break;
                            case VIDEO_TYPE:
                                SessionController.setStringToPreference(SharedPreferencesKey.URL_TYPE, "video");
                                AnalyticsController.sendEventLabel("WidgetVideo");
                                break;
                            case FOTO_TYPE:
                                SessionController.setStringToPreference(SharedPreferencesKey.URL_TYPE, "photo");
                                AnalyticsController.sendEventLabel("WidgetFoto");
                                break;
                            case PIALA_DUNIA_TYPE:
                                SessionController.setStringToPreference(SharedPreferencesKey.URL_TYPE, "text");
                                sendEventLabelForPialaDunia2018(position);
                                break;
                        }

                    } catch (Exception ex) {
                        // Any exception, including one from startActivity, is only printed; if it
                        // is thrown before the switch, the preference and analytics steps are
                        // skipped.
                        ex.printStackTrace();
                    }
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares only the item's URL as plain text through the system chooser.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, newsData.getUrl());
                    v.getContext().startActivity(Intent.createChooser(sendIntent, "Share via"));
                }
            });

            ivBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles on the stored bookmark state rather than on the icon.
                    // setBookmarkIndicator then queries that state again, so the icon matches what
                    // was actually saved or deleted.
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
         * Called once per holder, since the typefaces do not depend on the bound item.
         */
        private void setCustomFonts(){
            tvTitle.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvChanel.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvNoImageSlider.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            tvCountPhoto.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));
            tvTimePublish.setTypeface(Util.getRegularCustomFont(ZalnezaApplication.getContext()));
        }

        /**
         * Maps positions 0 to 9 to labels numbered 1 to 10, so position 4 gives
         * "WidgetTerpopuler5". Any other position keeps the initial "WidgetTerpopuler1", so
         * position 12 also reports "WidgetTerpopuler1".
         */
        private void sendEventLabelForTerpopuler(int position) {
            String label = "WidgetTerpopuler1";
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
            }

            if (pageType == PAGE_DETAIL_NEWS) {
                AnalyticsController.sendEventLabel("Android Detail", "Click", label);
            } else {
                AnalyticsController.sendEventLabel(label);
            }
        }

        /**
         * Same scheme for the PIALA_DUNIA_TYPE widget: positions 0 to 9 become "WidgetPialaDunia1"
         * to "WidgetPialaDunia10", and positions past 9 fall back to "WidgetPialaDunia1".
         */
        private void sendEventLabelForPialaDunia2018(int position) {
            String label = "WidgetPialaDunia1";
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
            }

            if (pageType == PAGE_DETAIL_NEWS) {
                AnalyticsController.sendEventLabel("Android Detail", "Click", label);
            } else {
                AnalyticsController.sendEventLabel(label);
            }
        }

        /**
         * Stores the whole bound item, serialized by Gson, as the bookmark value, keyed by content
         * id and flagged as news data.
         */
        private void addBookmarkFromFeedNews(String id) {
            String json = new Gson().toJson(newsData);
            Bookmark bookmark = new Bookmark();
            // The record id is the current time in whole seconds cast to int; 1,700,000,000,500 ms
            // becomes 1,700,000,000.
            int startId = (int)( System.currentTimeMillis() / 1000);
            bookmark.setId(startId);
            bookmark.setContentId(id);
            bookmark.setValue(json);
            bookmark.setFlag(Global.FLAG_NEWS_DATA);
            RealmController.getInstance().add(bookmark);
            Toast.makeText(itemView.getContext(), itemView.getResources().getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        }

        /**
         * Removes every Bookmark row whose contentId field matches, then confirms with a toast.
         */
        private void deleteBookmark(String contentId) {
            RealmController.getInstance().delete(Bookmark.class, "contentId", contentId);
            Toast.makeText(itemView.getContext(), itemView.getResources().getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }

        /**
         * Reads the item from dataList at pos rather than from the holder's newsData, so pos must
         * be a valid index into the current list.
         */
        private void setBookmarkIndicator(ImageView ivBookmark, int pos) {
            if (Util.isBookmarked(dataList.get(pos).getContentId())) {
                ChanelNameType channelName;
                try {
                    // valueOf needs the channel name to match an enum constant exactly, including
                    // case. An unmatched or null name throws and falls back to News, so "news" in
                    // lower case shows the News icon only through this fallback.
                    channelName = ChanelNameType.valueOf(dataList.get(pos).getChannelName());
                } catch (Exception ex){
                    channelName = ChanelNameType.News;
                    ex.printStackTrace();
                }

                // A constant with no case here loads nothing, leaving whatever image the view last
                // showed.
                switch (channelName) {
                    case News:
                        PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, ivBookmark);
                        break;
                    case Economy:
                    case Bisnis:
                        PicassoController.loadImage(R.drawable.ic_bookmarkfinance_24dp, ivBookmark);
                        break;
                    case Lifestyle:
                    case Food:
                        PicassoController.loadImage(R.drawable.ic_bookmarklifestyle_24dp, ivBookmark);
                        break;
                    case Celebrity:
                        PicassoController.loadImage(R.drawable.ic_bookmarkceleb_24dp, ivBookmark);
                        break;
                    case Bola:
                        PicassoController.loadImage(R.drawable.ic_bookmarkbola_24dp, ivBookmark);
                        break;
                    case Sports:
                        PicassoController.loadImage(R.drawable.ic_bookmarksports_24dp, ivBookmark);
                        break;
                    case Techno:
                        PicassoController.loadImage(R.drawable.ic_bookmarktechno_24dp, ivBookmark);
                        break;
                }
            } else {
                // An item that is not bookmarked gets the white icon whatever its channel.
                PicassoController.loadImage(R.drawable.ic_bookmark_white_24dp, ivBookmark);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size();
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // get throws if position is outside the list. A null entry returns early and leaves the
        // holder's views and recorded item as they were at its previous bind.
        NewsData newsData = dataList.get(position);
        if (newsData == null) {
            return;
        }

        holder.newsData = newsData;
        holder.position = position;
        holder.tvTitle.setText(Util.getHtmlFromString(newsData.getTitle()));
        holder.tvTimePublish.setText(newsData.getTimeAgo());

        // Reset before the type branches because holders are recycled: only the photo branch may
        // show the count again, and share and bookmark stay hidden for every row.
        holder.tvCountPhoto.setVisibility(View.GONE);
        holder.ivShare.setVisibility(View.GONE);
        holder.ivBookmark.setVisibility(View.GONE);

        // Video and photo items always get the number badge and their type icon. Position 0 shows
        // "1 ", because the addition runs before the space is appended.
        if ("video".equalsIgnoreCase(newsData.getType())) {
            String number = position + 1 + " ";
            holder.tvNoImageSlider.setText(number);
            holder.llNoImageSlider.setVisibility(View.VISIBLE);
            holder.ivNewsType.setImageDrawable(
                    ZalnezaApplication.getContext().getResources().getDrawable(R.drawable.ic_video_24_svg)
            );
        } else if ("photo".equalsIgnoreCase(newsData.getType())) {
            String number = position + 1 + " ";
            holder.tvNoImageSlider.setText(number);
            holder.llNoImageSlider.setVisibility(View.VISIBLE);
            holder.ivNewsType.setImageDrawable(
                    ZalnezaApplication.getContext().getResources().getDrawable(R.drawable.ic_photo_24_svg)
            );

            // The count shows only when the photo item has at least one image; four images display
            // "4".
            if (newsData.getNewsImages() == null || newsData.getNewsImages().size() == 0) {
                holder.tvCountPhoto.setVisibility(View.GONE);
            } else {
                holder.tvCountPhoto.setVisibility(View.VISIBLE);
                holder.tvCountPhoto.setText(String.valueOf(newsData.getNewsImages().size()));
            }
        } else {
            // Items of other types hide the channel label, and also the number badge when the
            // widget is PIALA_DUNIA_TYPE.
            if (type == PIALA_DUNIA_TYPE) {
                holder.llNoImageSlider.setVisibility(View.GONE);
            } else {
                String number = position + 1 + " ";
                holder.tvNoImageSlider.setText(number);
                holder.llNoImageSlider.setVisibility(View.VISIBLE);
            }
            holder.tvChanel.setVisibility(View.GONE);
        }

        String thumb = newsData.getThumbnail();

        PicassoController.loadImageWithFitCenterCrop(thumb, holder.imgFoto);
        // The bookmark icon is refreshed on every bind, even though ivBookmark was hidden above.
        holder.setBookmarkIndicator(holder.ivBookmark, position);
    }

    /**
     * Twice the list size, so 5 items give 10; this assumes dataList is not null.
     */
    public int getInitialFirstPosition() {
        return dataList.size() * 2;
    }
}

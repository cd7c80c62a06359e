/*
 * Shows saved bookmarks as rows of a RecyclerView, all built from the small_news_item layout. Each
 * Bookmark carries a flag and a JSON value. On bind, the flag picks the model class that Gson
 * decodes the value into, and that model fills the title, thumbnail, channel label and color, time
 * text, type icon and photo count. Taps on a row's share, bookmark and body areas go to the
 * BookmarkCallback given at construction. The adapter itself never changes the list. Since the
 * list is kept by reference, the caller must notify the adapter after changing it.
 */
package com.zalneza.apps.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.DetailNews;
import com.zalneza.apps.model.pojo.DetailPhoto;
import com.zalneza.apps.model.pojo.DetailVideo;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HeadlineData;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.type.ChanelNameType;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.FooterView;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterBookmark extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType only ever returns ITEM_VIEW_TYPE.
     */
    private static final int ITEM_VIEW_TYPE_FOOTER = 0;
    private static final int ITEM_VIEW_TYPE = 1;

    /**
     * The caller's list, read on every bind and every delete tap. A null list shows as empty.
     */
    private final List<Bookmark> bookmarkList;
    private final BookmarkCallback bookmarkCallback;
    /**
     * newsData through headlineData hold the last item of each kind decoded by
     * configureBookmarkList and are overwritten on each bind. The listeners work on their own
     * final copies, so a later bind does not change what an earlier row's taps act on.
     */
    private NewsData newsData;
    private DetailNews detailNews;
    private HotTopicNews hotTopicNews;
    private DetailPhoto detailPhoto;
    private DetailVideo detailVideo;
    private HeadlineData headlineData;
    private final View footerView;

    /**
     * The activity is used only to construct footerView.
     */
    public AdapterBookmark(Activity activity, List<Bookmark> bookmarkList, BookmarkCallback bookmarkCallback){
        this.bookmarkList = bookmarkList;
        this.bookmarkCallback = bookmarkCallback;
        footerView = new FooterView(activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout. attachToRoot is false
        // because RecyclerView adds the view to parent itself, and parent only supplies the layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.small_news_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list as well as for an empty one; three bookmarks give 3.
        if (bookmarkList != null && bookmarkList.size() != 0) {
            return bookmarkList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHolder instances.
        configureBookmarkList((ViewHolder) holder, position);
    }

    /**
     * Fills one recycled row from the bookmark at position. Each branch resets the photo count,
     * the type icon and the bookmark icon, so nothing from the row's previous item shows through.
     * Any flag not matched by the first five checks is decoded as HeadlineData.
     */
    private void configureBookmarkList(final ViewHolder bookmarkListHolder, final int position) {
        Gson gson = new Gson();
        final Bookmark bookmark = bookmarkList.get(position);

        // Hidden on every bind whatever the flag, so nothing in this adapter shows it.
        bookmarkListHolder.txtBeritaTerkini.setVisibility(View.GONE);

        if (bookmark.getFlag() == Global.FLAG_NEWS_DATA) {
            // The value is the JSON saved with the bookmark. Because the flag alone decides the
            // target class, a value stored under this flag must decode as NewsData.
            newsData = gson.fromJson(bookmark.getValue(), NewsData.class);
            // Final copy captured by this row's listeners, because the newsData field is replaced
            // on the next bind.
            final NewsData itemNewsData = newsData;

            bookmarkListHolder.newsTitleTextview.setText(newsData.getTitle());
            bookmarkListHolder.newsTitleTextview.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
            String urlNewsThumb = newsData.getThumbnail();
            if (Util.isNotNull(urlNewsThumb)) {
                urlNewsThumb = urlNewsThumb.replace("http://", "https://");
            }
            PicassoController.loadImageWithFitCenterCrop(urlNewsThumb, bookmarkListHolder.newsImage);
            // Later in this branch this channel icon is replaced by the video or photo drawable,
            // or cleared.
            bookmarkListHolder.newsType.setImageResource(Channel.getChannelByNameWithId(newsData.getChannelName(), newsData.getChannelId()).getIconDrawable());
            bookmarkListHolder.timePublishedTextview.setText(newsData.getTimeAgo());

            // The match is case-sensitive. "Bisnis" or "Economy" shows the text_finance_replaced
            // label in the FINANCE color. "bisnis" takes the else path and shows the raw name in
            // the color of whatever channel Channel.getChannelByNameWithId returns.
            if ("Bisnis".equals(newsData.getChannelName()) || "Economy".equals(newsData.getChannelName())) {
                bookmarkListHolder.channelNameTextview.setText(bookmarkListHolder.channelNameTextview.getResources().getString(R.string.text_finance_replaced));
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.FINANCE.getColor()));
            } else {
                bookmarkListHolder.channelNameTextview.setText(newsData.getChannelName());
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.getChannelByNameWithId(newsData.getChannelName(), newsData.getChannelId()).getColor()));
            }


            bookmarkListHolder.channelNameTextview.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            // The channel's bookmark icon is set first here. The Video and Photo cases below then
            // request the news bookmark icon for the same button, after this one.
            setBookmarkIndicator(bookmarkListHolder, newsData.getChannelName());

            // The type match ignores case, so "video" and "VIDEO" both take this branch. Any type
            // other than video or photo clears the icon and hides the count.
            if ("Video".equalsIgnoreCase(newsData.getType())) {
                bookmarkListHolder.newsType.setImageDrawable(ZalnezaApplication.getContext().getResources().getDrawable(R.drawable.ic_video_24_svg));
                PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, bookmarkListHolder.bookmarkButton);
                bookmarkListHolder.tvCountPhoto.setVisibility(View.GONE);
            } else if ("Photo".equalsIgnoreCase(newsData.getType())) {
                String countPhoto = "";
                // Prefers the server's countphoto string and falls back to the number of images:
                // no countphoto and five images give "5". With neither, the label is set empty but
                // still made visible.
                if (Util.isNotNull(newsData.getCountphoto())){
                    countPhoto = newsData.getCountphoto();
                } else if (newsData.getNewsImages() != null) {
                    countPhoto = newsData.getNewsImages().size() + "";
                }

                bookmarkListHolder.tvCountPhoto.setText(countPhoto);
                bookmarkListHolder.tvCountPhoto.setVisibility(View.VISIBLE);
                bookmarkListHolder.newsType.setImageDrawable(ZalnezaApplication.getContext().getResources().getDrawable(R.drawable.ic_photo_24_svg));
                PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, bookmarkListHolder.bookmarkButton);
            } else {
                bookmarkListHolder.newsType.setImageDrawable(null);
                bookmarkListHolder.tvCountPhoto.setVisibility(View.GONE);
            }

            bookmarkListHolder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the URL of the item as it was when this row was bound.
                    bookmarkCallback.onShare(itemNewsData.getUrl());
                }
            });

            // The position is read at click time, not bind time, because it may have shifted after
            // earlier deletions. getAdapterPosition is NO_POSITION (-1) while a removal is
            // pending, and a tap then does nothing.
            bookmarkListHolder.llBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = bookmarkListHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Bookmark bookmark = bookmarkList.get(position);
                    bookmarkCallback.onDeleteBookmark(bookmark.getContentId(), position);
                }
            });

            bookmarkListHolder.llViewSmallNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the bookmark captured at bind time together with the position at tap
                    // time. That position is RecyclerView.NO_POSITION (-1) while a change is
                    // pending, and this listener passes it on as is.
                    bookmarkCallback.onClick(bookmark, bookmarkListHolder.getAdapterPosition());
                }
            });

        } else if (bookmark.getFlag() == Global.FLAG_DETAIL_NEWS) {
            // DetailNews rows get the same title, image, channel and listener handling as the news
            // branch. The type icon is cleared and the photo count hidden below.
            detailNews = gson.fromJson(bookmark.getValue(), DetailNews.class);
            final DetailNews itemDetailNews = detailNews;

            bookmarkListHolder.newsTitleTextview.setText(detailNews.getTitle());
            bookmarkListHolder.newsTitleTextview.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
            String image = detailNews.getThumb();
            if (Util.isNotNull(image)) {
                image = image.replace("http://", "https://");
            }
            PicassoController.loadImageWithFitCenterCrop(image, bookmarkListHolder.newsImage);
            bookmarkListHolder.newsType.setImageResource(Channel.getChannelByNameWithId(detailNews.getChannelName(), detailNews.getChannelId()).getIconDrawable());
            // DetailNews, DetailPhoto and DetailVideo fill the time text from getPublished, where
            // the other models use getTimeAgo.
            bookmarkListHolder.timePublishedTextview.setText(detailNews.getPublished());

            if ("Bisnis".equals(detailNews.getChannelName()) || "Economy".equals(detailNews.getChannelName())) {
                bookmarkListHolder.channelNameTextview.setText(bookmarkListHolder.channelNameTextview.getResources().getString(R.string.text_finance_replaced));
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.FINANCE.getColor()));
            } else {
                bookmarkListHolder.channelNameTextview.setText(detailNews.getChannelName());
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.getChannelByNameWithId(detailNews.getChannelName(), detailNews.getChannelId()).getColor()));
            }

            bookmarkListHolder.channelNameTextview.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            setBookmarkIndicator(bookmarkListHolder, detailNews.getChannelName());
            // Clears the type icon and hides the photo count a recycled photo row may have left.
            bookmarkListHolder.newsType.setImageDrawable(null);
            bookmarkListHolder.tvCountPhoto.setVisibility(View.GONE);

            bookmarkListHolder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onShare(itemDetailNews.getUrl());
                }
            });

            // Same delete handling as in the news branch: the position is read at tap time and the
            // tap is ignored when it is NO_POSITION.
            bookmarkListHolder.llBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = bookmarkListHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Bookmark bookmark = bookmarkList.get(position);
                    bookmarkCallback.onDeleteBookmark(bookmark.getContentId(), position);
                }
            });

            bookmarkListHolder.llViewSmallNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onClick(bookmark, bookmarkListHolder.getAdapterPosition());
                }
            });

        } else if (bookmark.getFlag() == Global.FLAG_HOT_TOPPICS) {
            // Hot topics resolve their channel by name alone through Channel.getChannelByName;
            // this branch reads no channel id.
            hotTopicNews = gson.fromJson(bookmark.getValue(), HotTopicNews.class);
            final HotTopicNews itemHotTopicNews = hotTopicNews;

            bookmarkListHolder.newsTitleTextview.setText(hotTopicNews.getTitle());
            bookmarkListHolder.newsTitleTextview.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
            String image = hotTopicNews.getImage();
            if (Util.isNotNull(image)) {
                image = image.replace("http://", "https://");
            }
            PicassoController.loadImageWithFitCenterCrop(image, bookmarkListHolder.newsImage);
            bookmarkListHolder.newsType.setImageResource(Channel.getChannelByName(hotTopicNews.getChannelName()).getIconDrawable());
            bookmarkListHolder.timePublishedTextview.setText(hotTopicNews.getTimeAgo());

            if ("Bisnis".equals(hotTopicNews.getChannelName()) || "Economy".equals(hotTopicNews.getChannelName())) {
                bookmarkListHolder.channelNameTextview.setText(bookmarkListHolder.channelNameTextview.getResources().getString(R.string.text_finance_replaced));
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.FINANCE.getColor()));
            } else {
                bookmarkListHolder.channelNameTextview.setText(hotTopicNews.getChannelName());
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.getChannelByName(hotTopicNews.getChannelName()).getColor()));
            }

            bookmarkListHolder.channelNameTextview.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            setBookmarkIndicator(bookmarkListHolder, hotTopicNews.getChannelName());
            bookmarkListHolder.newsType.setImageDrawable(null);
            bookmarkListHolder.tvCountPhoto.setVisibility(View.GONE);

            bookmarkListHolder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onShare(itemHotTopicNews.getUrl());
                }
            });

            bookmarkListHolder.llBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = bookmarkListHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Bookmark bookmark = bookmarkList.get(position);
                    bookmarkCallback.onDeleteBookmark(bookmark.getContentId(), position);
                }
            });

            bookmarkListHolder.llViewSmallNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onClick(bookmark, bookmarkListHolder.getAdapterPosition());
                }
            });

        } else if (bookmark.getFlag() == Global.FLAG_DETAIL_PHOTO) {
            // Decoded as DetailPhoto. Unlike the news branch, this branch always shows the photo
            // icon and the count.
            detailPhoto = gson.fromJson(bookmark.getValue(), DetailPhoto.class);
            final DetailPhoto itemDetailPhoto = detailPhoto;

            bookmarkListHolder.newsTitleTextview.setText(detailPhoto.getTitle());
            bookmarkListHolder.newsTitleTextview.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
            String image = detailPhoto.getThumb();
            if (Util.isNotNull(image)) {
                image = image.replace("http://", "https://");
            }
            PicassoController.loadImageWithFitCenterCrop(image, bookmarkListHolder.newsImage);
            bookmarkListHolder.newsType.setImageResource(Channel.getChannelByNameWithId(detailPhoto.getChannelName(), detailPhoto.getChannelId()).getIconDrawable());
            bookmarkListHolder.timePublishedTextview.setText(detailPhoto.getPublished());

            if ("Bisnis".equals(detailPhoto.getChannelName()) || "Economy".equals(detailPhoto.getChannelName())) {
                bookmarkListHolder.channelNameTextview.setText(bookmarkListHolder.channelNameTextview.getResources().getString(R.string.text_finance_replaced));
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.FINANCE.getColor()));
            } else {
                bookmarkListHolder.channelNameTextview.setText(detailPhoto.getChannelName());
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.getChannelByNameWithId(detailPhoto.getChannelName(), detailPhoto.getChannelId()).getColor()));
            }

            // The count is the size of the image list, so 12 images give "12". A null list leaves
            // the label empty but visible.
            String countPhoto = "";
            if (detailPhoto.getImages() != null) {
                countPhoto = detailPhoto.getImages().size() + "";
            }
            bookmarkListHolder.tvCountPhoto.setText(countPhoto);
            bookmarkListHolder.tvCountPhoto.setVisibility(View.VISIBLE);
            bookmarkListHolder.newsType.setImageDrawable(ZalnezaApplication.getContext().getResources().getDrawable(R.drawable.ic_photo_24_svg));
            // Here the news bookmark icon is requested before setBookmarkIndicator, the reverse of
            // the news branch, so the channel's icon is the later request.
            PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, bookmarkListHolder.bookmarkButton);
            bookmarkListHolder.channelNameTextview.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            setBookmarkIndicator(bookmarkListHolder, detailPhoto.getChannelName());

            bookmarkListHolder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onShare(itemDetailPhoto.getUrl());
                }
            });

            bookmarkListHolder.llBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = bookmarkListHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Bookmark bookmark = bookmarkList.get(position);
                    bookmarkCallback.onDeleteBookmark(bookmark.getContentId(), position);
                }
            });

            bookmarkListHolder.llViewSmallNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onClick(bookmark, bookmarkListHolder.getAdapterPosition());
                }
            });

        } else if (bookmark.getFlag() == Global.FLAG_DETAIL_VIDEO) {
            // Video detail rows always show the video icon and hide the photo count, whatever the
            // model's contents.
            detailVideo = gson.fromJson(bookmark.getValue(), DetailVideo.class);
            final DetailVideo itemDetailVideo = detailVideo;

            bookmarkListHolder.newsTitleTextview.setText(detailVideo.getTitle());
            bookmarkListHolder.newsTitleTextview.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
            String image = detailVideo.getThumb();
            if (Util.isNotNull(image)) {
                image = image.replace("http://", "https://");
            }
            PicassoController.loadImageWithFitCenterCrop(image, bookmarkListHolder.newsImage);
            bookmarkListHolder.newsType.setImageResource(Channel.getChannelByNameWithId(detailVideo.getChannelName(), detailVideo.getChannelId()).getIconDrawable());
            bookmarkListHolder.timePublishedTextview.setText(detailVideo.getPublished());

            if ("Bisnis".equals(detailVideo.getChannelName()) || "Economy".equals(detailVideo.getChannelName())) {
                bookmarkListHolder.channelNameTextview.setText(bookmarkListHolder.channelNameTextview.getResources().getString(R.string.text_finance_replaced));
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.FINANCE.getColor()));
            } else {
                bookmarkListHolder.channelNameTextview.setText(detailVideo.getChannelName());
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.getChannelByNameWithId(detailVideo.getChannelName(), detailVideo.getChannelId()).getColor()));
            }

            bookmarkListHolder.newsType.setImageDrawable(ZalnezaApplication.getContext().getResources().getDrawable(R.drawable.ic_video_24_svg));
            PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, bookmarkListHolder.bookmarkButton);
            bookmarkListHolder.tvCountPhoto.setVisibility(View.GONE);
            bookmarkListHolder.channelNameTextview.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            setBookmarkIndicator(bookmarkListHolder, detailVideo.getChannelName());

            bookmarkListHolder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onShare(itemDetailVideo.getUrl());
                }
            });

            bookmarkListHolder.llBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = bookmarkListHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Bookmark bookmark = bookmarkList.get(position);
                    bookmarkCallback.onDeleteBookmark(bookmark.getContentId(), position);
                }
            });

            bookmarkListHolder.llViewSmallNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onClick(bookmark, bookmarkListHolder.getAdapterPosition());
                }
            });

        } else {
            // Fallback for every flag not matched above: the value is decoded as HeadlineData.
            headlineData = gson.fromJson(bookmark.getValue(), HeadlineData.class);
            final HeadlineData itemHeadlineData = headlineData;

            bookmarkListHolder.newsTitleTextview.setText(headlineData.getTitle());
            bookmarkListHolder.newsTitleTextview.setTypeface(Util.getMediumCustomFont(ZalnezaApplication.getContext()));
            String image = headlineData.getThumbnail();
            if (Util.isNotNull(image)) {
                image = image.replace("http://", "https://");
            }
            PicassoController.loadImageWithFitCenterCrop(image, bookmarkListHolder.newsImage);
            bookmarkListHolder.newsType.setImageResource(Channel.getChannelByNameWithId(headlineData.getChannelName(), headlineData.getChannelId()).getIconDrawable());
            bookmarkListHolder.timePublishedTextview.setText(headlineData.getTimeAgo());

            if ("Bisnis".equals(headlineData.getChannelName()) || "Economy".equals(headlineData.getChannelName())) {
                bookmarkListHolder.channelNameTextview.setText(bookmarkListHolder.channelNameTextview.getResources().getString(R.string.text_finance_replaced));
                bookmarkListHolder.channelNameTextview.setTextColor(ZalnezaApplication.getContext().getResources().getColor(Channel.FINANCE.getColor()));
            } else {
                bookmarkListHolder.channelNameTextview.setText(headlineData.getChannelName());
                bookmarkListHolder.channelNameTextview.setTextColor(Util.getColor(ZalnezaApplication.getContext(), Channel.getChannelByNameWithId(headlineData.getChannelName(), headlineData.getChannelId()).getColor()));
            }

            bookmarkListHolder.channelNameTextview.setTypeface(Util.getBoldCustomFont(ZalnezaApplication.getContext()));
            setBookmarkIndicator(bookmarkListHolder, headlineData.getChannelName());
            bookmarkListHolder.newsType.setImageDrawable(null);
            bookmarkListHolder.tvCountPhoto.setVisibility(View.GONE);

            bookmarkListHolder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onShare(itemHeadlineData.getUrl());
                }
            });

            bookmarkListHolder.llBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = bookmarkListHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    Bookmark bookmark = bookmarkList.get(position);
                    bookmarkCallback.onDeleteBookmark(bookmark.getContentId(), position);
                }
            });

            bookmarkListHolder.llViewSmallNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bookmarkCallback.onClick(bookmark, bookmarkListHolder.getAdapterPosition());
                }
            });

        }

    }

    /**
     * Maps a channel name onto the bookmark button's icon. ChanelNameType.valueOf needs the exact
     * constant name, so "Bola" gives the Bola icon. "bola", an unknown name or null makes valueOf
     * throw; the exception is caught and treated as defauil, which shows the news icon. Bisnis and
     * Economy share the finance icon, and Food and Lifestyle share the lifestyle icon.
     */
    private void setBookmarkIndicator(ViewHolder holder, String channelname) {
        ChanelNameType channelNameType = null;
        try {
            channelNameType = ChanelNameType.valueOf(channelname);
        } catch (Exception e) {
            channelNameType = ChanelNameType.defauil;
            e.printStackTrace();
        }

        switch (channelNameType) {
            case Bola:
                PicassoController.loadImage(R.drawable.ic_bookmarkbola_24dp, holder.bookmarkButton);
                break;
            case Celebrity:
                PicassoController.loadImage(R.drawable.ic_bookmarkceleb_24dp, holder.bookmarkButton);
                break;
            case Bisnis:
            case Economy:
                PicassoController.loadImage(R.drawable.ic_bookmarkfinance_24dp, holder.bookmarkButton);
                break;
            case Food:
            case Lifestyle:
                PicassoController.loadImage(R.drawable.ic_bookmarklifestyle_24dp, holder.bookmarkButton);
                break;
            case News:
                PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, holder.bookmarkButton);
                break;
            case Sports:
                PicassoController.loadImage(R.drawable.ic_bookmarksports_24dp, holder.bookmarkButton);
                break;
            case Techno:
                PicassoController.loadImage(R.drawable.ic_bookmarktechno_24dp, holder.bookmarkButton);
                break;
            case defauil:
                PicassoController.loadImage(R.drawable.ic_bookmarknews_24dp, holder.bookmarkButton);
                break;
            // Reached for any ChanelNameType constant not listed above. The button then keeps the
            // image it already had, which on a recycled row is the previous item's icon.
            default:

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so one ViewHolder class serves all rows.
        return ITEM_VIEW_TYPE;
    }

    /**
     * Its fields are package-private so that AdapterBookmark$ViewHolder_ViewBinding, in the same
     * package, can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_image)
        ImageView newsImage;
        @BindView(R.id.iv_news_type)
        ImageView newsType;
        @BindView(R.id.tv_channel_name)
        TextView channelNameTextview;
        @BindView(R.id.tv_news_title)
        TextView newsTitleTextview;
        @BindView(R.id.tv_time_published)
        TextView timePublishedTextview;
        @BindView(R.id.llBookmark)
        LinearLayout llBookmark;
        @BindView(R.id.llShare)
        LinearLayout llShare;
        @BindView(R.id.iv_bookmark)
        ImageView bookmarkButton;
        @BindView(R.id.llViewSmallNews)
        LinearLayout llViewSmallNews;
        @BindView(R.id.tvCountPhoto)
        TextView tvCountPhoto;
        @BindView(R.id.txtBeritaTerkini)
        TextView txtBeritaTerkini;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the generated AdapterBookmark$ViewHolder_ViewBinding for this
            // class and fills the @BindView fields from itemView. A missing id therefore throws
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder{
        public View view;

        FooterViewHolder(View itemView) {
            super(itemView);
            view = itemView;
        }
    }

    /**
     * Implemented by the owner of the list. The adapter only reports taps; removing items and
     * notifying the adapter is left to the implementer.
     */
    public interface BookmarkCallback {
        /**
         * id is the bookmark's content id. position is the adapter position at tap time and is
         * never NO_POSITION, because the delete listeners return early on it.
         */
        void onDeleteBookmark(String id, int position);
        void onShare(String url);
        /**
         * The bookmark is the one bound to the row. position may be NO_POSITION, since the row
         * listeners pass getAdapterPosition unchecked.
         */
        void onClick(Bookmark bookmark, int position);
    }

}

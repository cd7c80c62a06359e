/*
 * Wires an AdapterNewsPopular.ViewHolder to its row view through ButterKnife's Unbinder contract.
 * The constructor finds each view by id in the row, stores it in the holder's fields, and attaches
 * debounced click listeners that forward share, bookmark and row taps to doShare, doBookmark and
 * doClickDetail on the holder. unbind reverses this exactly once: it clears the holder fields and
 * detaches the listeners that were kept here.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterNewsPopular$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind, and that null is what marks these bindings as
     * already released.
     */
    private AdapterNewsPopular.ViewHolder target;

    /**
     * Clicked views are kept apart from the holder fields so unbind can still detach their
     * listeners after those fields have been nulled.
     */
    private View shareClickView;
    private View bookmarkClickView;
    private View smallNewsClickView;

    public AdapterNewsPopular$ViewHolder_ViewBinding(final AdapterNewsPopular.ViewHolder target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view has another type, so every
        // layout bound to this holder must contain these views.
        target.newsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'newsImage'", ImageView.class);
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'newsTitle'", TextView.class);
        target.channelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
        target.timePublishedTextview = Utils.findRequiredViewAsType(source, R.id.tv_time_published, "field 'timePublishedTextview'", TextView.class);
        View llShare = Utils.findRequiredView(source, R.id.llShare, "field 'llShare'");
        target.llShare = Utils.castView(llShare, R.id.llShare, "field 'llShare'", LinearLayout.class);
        shareClickView = llShare;
        llShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doShare();
            }
        });
        View llBookmark = Utils.findRequiredView(source, R.id.llBookmark, "field 'llBookmark'");
        target.llBookmark = Utils.castView(llBookmark, R.id.llBookmark, "field 'llBookmark'", LinearLayout.class);
        bookmarkClickView = llBookmark;
        llBookmark.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doBookmark();
            }
        });
        target.ivBookmark = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'ivBookmark'", ImageView.class);

        // The small-row container is looked up without the required check, so a layout without it
        // gets no detail listener.
        View llViewSmallNews = source.findViewById(R.id.llViewSmallNews);
        target.llViewSmallNews = Utils.castView(llViewSmallNews, R.id.llViewSmallNews, "field 'llViewSmallNews'", LinearLayout.class);
        if (llViewSmallNews != null) {
            smallNewsClickView = llViewSmallNews;
            llViewSmallNews.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.doClickDetail();
                }
            });
        }
        // Optional lookups leave the field null when the layout lacks the view; configureBigNews
        // tests these fields before its first use of them.
        target.llTitleChannel = Utils.findOptionalViewAsType(source, R.id.llTitleChannel, "field 'llTitleChannel'", LinearLayout.class);
        target.tvTitleChannel = Utils.findOptionalViewAsType(source, R.id.tvTitleChannel, "field 'tvTitleChannel'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterNewsPopular.ViewHolder target = this.target;
        // A second unbind throws, so callers may release these bindings at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsImage = null;
        target.newsTitle = null;
        target.channelName = null;
        target.timePublishedTextview = null;
        target.llShare = null;
        target.llBookmark = null;
        target.ivBookmark = null;
        target.llViewSmallNews = null;
        target.llTitleChannel = null;
        target.tvTitleChannel = null;

        // Share and bookmark listeners are always installed by the constructor and are cleared
        // here without a check; the small-row listener exists only if its view was found.
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        bookmarkClickView.setOnClickListener(null);
        bookmarkClickView = null;
        if (smallNewsClickView != null) {
            smallNewsClickView.setOnClickListener(null);
            smallNewsClickView = null;
        }
    }
}

package com.zalneza.apps.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

/**
 * Headline pages: the photo with the title over its lower edge; a tap opens the story. Dummy items
 * (placeholders until the headlines arrive) show the placeholder image only and do nothing on tap.
 * The channel is not used.
 */
public class AdapterHeadline extends PagerAdapter {
    private final Context context;
    private final List<NewsData> newsList;
    private final AdapterFeedNews.FeedNewsCallback feedNewsCallback;

    /**
     * channel is taken only for the constructor's signature and is never stored.
     */
    public AdapterHeadline(Context context, List<NewsData> newsList, Channel channel, AdapterFeedNews.FeedNewsCallback feedNewsCallback) {
        this.context = context;
        this.newsList = newsList;
        this.feedNewsCallback = feedNewsCallback;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A page is built fresh each time it is instantiated; pages are not recycled.
        NewsData data = newsList.get(position);
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        page.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A dummy has no thumbnail, which loads the placeholder.
        PicassoController.loadImageWithFitCenterCrop(data.getThumbnail(), image);
        if (!data.isDummy()) {
            TextView title = new TextView(context);
            title.setText(Util.getHtmlFromString(data.getTitle()));
            title.setTypeface(Util.getBoldCustomFont(context));
            title.setTextColor(Color.WHITE);
            // 0x99 alpha is about 60 percent black (153 out of 255), enough to keep white text
            // readable over any photo.
            title.setBackgroundColor(0x99000000);
            // The bottom padding keeps the text above the page indicator.
            int padding = context.getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._12sdp);
            // With p = _12sdp, the text gets p on three sides and 2p at the bottom.
            title.setPadding(padding, padding, padding, padding * 2);
            page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            page.setOnClickListener(v -> {
                // The callback receives the whole list with the position, so the story screen can
                // page through the headlines.
                feedNewsCallback.onClick(newsList, position);
                // The label is 1-based: the first page sends "Headline1".
                AnalyticsController.sendEventLabel("Headline" + (position + 1));
            });
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view, matching the single addView in instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is its own key object, because instantiateItem returns the view itself.
        return view == object;
    }
}

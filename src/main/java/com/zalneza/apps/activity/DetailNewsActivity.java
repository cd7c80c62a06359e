package com.zalneza.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.adapter.AdapterDetailNewsPager2;
import com.zalneza.apps.base.MvpActivity;
import com.zalneza.apps.fragment.DetailNewsFragment;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.News120hoursModelSubscriber;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.presenter.DetailNewsActivityPresenter;
import com.zalneza.apps.view.DetailNewsActivityView;
import com.zalneza.lib.classes.DetailNewsZoomInterface;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

/**
 * News detail: one DetailNewsFragment page for a link ("URL_NEWS", optional "URL_TYPE"), or one
 * page per item of Global.newsDataList starting at "POSITION" ("NEWS_LIST"). Every page gets the
 * intent's extras as arguments, so "URL_TYPE" and "isDetailNewsFromFcm" reach it too. The toolbar
 * shows the current page's channel, and its bookmark and share act on the current page.
 */
public class DetailNewsActivity extends MvpActivity<DetailNewsActivityPresenter> implements DetailNewsActivityView, DetailNewsZoomInterface.ViewPagerInterface {
    /**
     * List index equals pager position. currentPage and the adapter both rely on this, and the
     * list must not be empty.
     */
    private final List<DetailNewsFragment> pages = new ArrayList<>();
    private List<NewsData> news120hoursList;
    private CustomViewPager viewPager;
    private TextView title;
    private ImageView ivBookmark;

    @Override
    protected DetailNewsActivityPresenter createPresenter() {
        return new DetailNewsActivityPresenter(this, this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_news);
        Toolbar toolbar = findViewById(R.id.toolbar);
        title = findViewById(R.id.title);
        ivBookmark = findViewById(R.id.iv_bookmark);
        viewPager = findViewById(R.id.vp_detail_news);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        title.setTypeface(Util.getBoldCustomFont(this));
        ivBookmark.setOnClickListener(v -> onBookmark());
        findViewById(R.id.iv_share).setOnClickListener(v -> currentPage().actionShare());

        Bundle extras = getIntent().getExtras();
        if (getIntent().hasExtra("URL_NEWS")) {
            addPage(extras);
        } else {
            for (NewsData item : Global.newsDataList) {
                // Each page gets its own copy of the extras, so putting NEWS_LIST does not
                // overwrite another page's item.
                Bundle args = new Bundle(extras);
                args.putParcelable("NEWS_LIST", item);
                addPage(args);
            }
        }
        viewPager.setAdapter(new AdapterDetailNewsPager2(getSupportFragmentManager(), pages));
        // POSITION only matters for the list mode. A link gives just one page, and position 0 is
        // used when the extra is absent.
        viewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
        // Added after setCurrentItem, so choosing the start position does not call it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitleToolbar();
                setBookmarkColor();
                // Pages made since the list came get it too.
                if (news120hoursList != null) populateWidget120(news120hoursList);
            }
        });
        // After the first layout, so the first pages are there to hear the list is held.
        viewPager.post(() -> presenter.loadWidget120());
    }

    private void addPage(Bundle args) {
        DetailNewsFragment page = new DetailNewsFragment();
        page.setArguments(args);
        pages.add(page);
    }

    private DetailNewsFragment currentPage() {
        // Throws if there are no pages, e.g. no URL_NEWS and an empty Global.newsDataList.
        return pages.get(viewPager.getCurrentItem());
    }

    /**
     * The loaded detail of the page is bookmarked before its list item; with neither, the tap does
     * nothing.
     */
    private void onBookmark() {
        DetailNewsFragment page = currentPage();
        if (page.detailPhoto != null) presenter.onBookmark(page.detailPhoto);
        else if (page.detailVideo != null) presenter.onBookmark(page.detailVideo);
        else if (page.detailNews != null) presenter.onBookmark(page.detailNews);
        else if (page.newsData != null) presenter.onBookmark(page.newsData);
        else return;
        setBookmarkColor();
    }

    public void setTitleToolbar() {
        DetailNewsFragment page = currentPage();
        // Same order as onBookmark: loaded photo, video or news detail first, list item last.
        title.setText(page.detailPhoto != null ? page.detailPhoto.getChannelName()
                : page.detailVideo != null ? page.detailVideo.getChannelName()
                : page.detailNews != null ? page.detailNews.getChannelName() : page.newsData.getChannelName());
    }

    public void setBookmarkColor() {
        DetailNewsFragment page = currentPage();
        String contentId = page.detailPhoto != null ? page.detailPhoto.getContentId()
                : page.detailVideo != null ? page.detailVideo.getContentId()
                : page.detailNews != null ? page.detailNews.getContentId() : page.newsData.getContentId();
        // Bookmarked content is tinted bookmark_active, otherwise white.
        ivBookmark.setColorFilter(Util.getColor(this, Util.isBookmarked(contentId) ? R.color.bookmark_active : R.color.white));
    }

    /**
     * The banner SDK is not part of this build, so there is no banner to load for the channel.
     */
    public void initializeAdMobBanner(String channelName) {
    }

    public List<NewsData> getNews120hoursList() {
        return news120hoursList;
    }

    @Override
    public void populateWidget120(List<NewsData> newsData) {
        news120hoursList = newsData;
        // Pages learn of the list through this event and read it back with getNews120hoursList.
        ZalnezaApplication.getBus(this).post(new News120hoursModelSubscriber());
    }

    /**
     * Each page loads and draws its own popular list, so there is nothing to draw here.
     */
    @Override
    public void populatePopularData(List<NewsData> newsData) {
    }

    @Override
    public void setPagingEnable(boolean pagingEnable) {
        viewPager.setPagingEnabled(pagingEnable);
    }

    /**
     * The player view starts the full-screen player from this activity, so its result is handed
     * on to the page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the current page gets the result.
        currentPage().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        currentPage().pauseMediaPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every page is released, not just the current one, since any page may hold a player.
        for (DetailNewsFragment page : pages) page.releaseMediaPlayer();
    }

    /**
     * Back first leaves a web video shown full screen.
     */
    @Override
    public void onBackPressed() {
        // Only while a web video is full screen does Back close it instead of leaving.
        if (currentPage().inCustomView()) {
            currentPage().hideCustomView();
        } else {
            super.onBackPressed();
        }
    }
}

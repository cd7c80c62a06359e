/*
 * Declares what a news feed screen must handle: a loading, error and data cycle for the main list,
 * plus separate callbacks for each side section such as photo, video, trending topics, shortcuts,
 * headlines, viral, editor choice and a live stream.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.LiveStream;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.Shortcut;
import com.zalneza.apps.model.pojo.TrandingTopic;

import java.util.List;

public interface NewsFragmentView {
    void showLoading();

    void hideLoading();

    void showErrorPage();

    /**
     * isRefresh is passed along with the list to tell the view how to apply it.
     */
    void populateData(List<NewsData> listNews, boolean isRefresh);

    void populateTopicNews(List<TrandingTopic> trandingTopics);

    void populatePhotoData(List<NewsData> listNews);

    void populateVideoData(List<NewsData> listNews);

    void populate120hoursData(List<NewsData> listNews);

    void showLiveStream(LiveStream liveStream);

    /**
     * These three mirror showLoading, showErrorPage and populateData for a further page, so a
     * failed extra page can be shown apart from the full-page error.
     */
    void showLoadingLoadMore();

    void showErrorLoadMore();

    void populateDataLoadMore(List<NewsData> listNews);

    void populatePopularNews(List<NewsData> newsData);

    void populateRecommendationData(List<NewsData> newsData);

    void populateShortcuts(List<Shortcut> shortcutList);

    void populateHeadlineNews(List<NewsData> headlineList);

    /**
     * Lets the view react when no headlines come back, separately from populateHeadlineNews.
     */
    void onHeadlineNewsEmpty();

    void populateViralNews(List<NewsData> viralList);

    void populateEditorChoiceData(List<HotTopic> hotTopics);

    void populateSepakbola2018News(List<NewsData> newsData);
}

/*
 * Declares a viral feed screen's callbacks: hot topic items with loading and error states, plus
 * popular photo, popular video and 120-hours sections and an adapter refresh.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;

import java.util.List;

public interface ViralFragmentView {
    void showLoading();

    void hideLoading();

    void showErrorPage();

    void populateData(List<HotTopicNews> hotTopicNews);

    void populatePopularPhoto(List<NewsData> newsData);

    void populatePopularVideo(List<NewsData> newsData);

    void populate120hoursData(List<NewsData> newsData);

    void refreshAdapter();
}

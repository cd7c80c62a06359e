/*
 * Declares an infographics feed screen's callbacks: the main list with loading and error states, a
 * separate load-more cycle, editor choice, popular photo and viral sections, and an adapter
 * refresh.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.NewsData;

import java.util.List;

public interface NewsInfographicsFragmentView {
    void showLoading();

    void hideLoading();

    void showErrorPage();

    void populateData(List<NewsData> news);

    void populateEditorChoice(List<HotTopic> hotTopics);

    void populatePopularPhoto(List<NewsData> newsData);

    void populatePopularViral(List<NewsData> newsData);

    void showLoadingLoadMore();

    void showErrorLoadMore();

    void populateDataLoadMore(List<NewsData> news);

    void refreshAdapter();
}

package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.HotTopicNews;

import java.util.List;

/**
 * Callbacks for the hot topics list and its paging.
 */
public interface HotTopicsFragmentView {
    void showLoading();

    void hideLoading();

    void showErrorPage();

    /**
     * flowType tells the view what the batch holds: 1 articles, 2 photos, 3 videos.
     */
    void populateData(List<HotTopicNews> hotTopicNews, int flowType);

    void refreshAdapter();
}

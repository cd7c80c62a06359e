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
     * actionNextPrev tells the view which paging direction produced this batch.
     */
    void populateData(List<HotTopicNews> hotTopicNews, int actionNextPrev);

    void refreshAdapter();
}

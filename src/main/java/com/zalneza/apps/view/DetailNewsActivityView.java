/*
 * Declares two list callbacks for a detail screen: a 120-hours widget and popular news.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.NewsData;

import java.util.List;

public interface DetailNewsActivityView {

    void populateWidget120(List<NewsData> newsData);

    void populatePopularData(List<NewsData> newsData);
}

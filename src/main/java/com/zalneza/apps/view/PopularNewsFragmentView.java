/*
 * Declares a popular-news screen whose every callback takes a Channel, so one view can keep
 * loading, error, list, widget and adapter-refresh state apart for each channel.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.NewsData;

import java.util.List;

public interface PopularNewsFragmentView {

    void showLoading(Channel channel);

    void hideLoading(Channel channel);

    void showErrorPage(Channel channel);

    void populateData(List<NewsData> listNews, Channel channel);

    void populateWidgetVideo(List<NewsData> listNews, Channel channel);

    void populateWidgetPhoto(List<NewsData> listNews, Channel channel);

    void populateWidget120(List<NewsData> listNews, Channel channel);

    void refreshAdapter(Channel channel);
}

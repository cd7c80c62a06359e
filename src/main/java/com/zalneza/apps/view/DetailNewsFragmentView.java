/*
 * Declares what an article detail screen handles: the article itself, video or photo detail, tags
 * with their channel, related popular widgets and recommended topics, all framed by show-loading,
 * hide-loading and error-page states.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.DetailNews;
import com.zalneza.apps.model.pojo.DetailPhoto;
import com.zalneza.apps.model.pojo.DetailVideo;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.TagNews;
import com.zalneza.apps.model.pojo.Topic;

import java.util.List;

public interface DetailNewsFragmentView {
    void refreshData(DetailNews detailNews);

    void populateWidgetVideoPopuler(List<NewsData> newsData);

    void populateWidgetPhotoPopuler(List<NewsData> newsData);

    void populatePopularWidgetData(List<NewsData> newsData);

    void populateDetailVideo(DetailVideo detailVideo);

    void populateDetailPhotos(DetailPhoto detailPhoto);

    /**
     * The Channel arrives in the same call as the tag list, so the view receives both together
     * rather than in separate steps.
     */
    void populateTagNews(List<TagNews> tagNewses, Channel channel);

    void showLoading();

    void showErrorPage();

    void hideLoading();

    void showRecomendationNews(List<Topic> topics);
}

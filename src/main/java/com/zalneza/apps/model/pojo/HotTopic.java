/*
 * Gson model for a single hot topic, holding its title, image and link. It maps the JSON
 * snake_case keys to camelCase fields.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotTopic {

    @SerializedName("topic_title")
    @Expose
    private String topicTitle;
    /**
     * Holds the value of "topic_images" as one string. The model does not split it into several
     * images.
     */
    @SerializedName("topic_images")
    @Expose
    private String topicImages;
    /**
     * The link is kept as raw text and is not checked to be a valid address.
     */
    @SerializedName("topic_link")
    @Expose
    private String topicLink;

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public String getTopicImages() {
        return topicImages;
    }

    public void setTopicImages(String topicImages) {
        this.topicImages = topicImages;
    }

    public String getTopicLink() {
        return topicLink;
    }

    public void setTopicLink(String topicLink) {
        this.topicLink = topicLink;
    }
}

/*
 * Parsed by Gson with the same keys as DetailNews for id, URL, title, thumbnail, channel, author,
 * published time and content, plus two video source URLs. The channel id and name can be replaced
 * through setters; every other field keeps its parsed value.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one video story; also stored whole as a bookmark's JSON.
 */
public class DetailVideo {
    @SerializedName("content_id")
    @Expose
    private String contentId;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The "thumbnail" key is stored as thumb.
     */
    @SerializedName("thumbnail")
    @Expose
    private String thumb;
    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Filled from "url_dailymotion"; null when that key is missing.
     */
    @SerializedName("url_dailymotion")
    @Expose
    private String urlDailymotion;
    /**
     * Filled from "url_video", separately from the one above; either, both or neither may be
     * present.
     */
    @SerializedName("url_video")
    @Expose
    private String urlVideo;

    public String getContentId() {
        return contentId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * Replaces the parsed channel id.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Replaces the parsed channel name.
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublished() {
        return published;
    }

    public String getContent() {
        return content;
    }

    public String getUrlDailymotion() {
        return urlDailymotion;
    }

    public String getUrlVideo() {
        return urlVideo;
    }
}

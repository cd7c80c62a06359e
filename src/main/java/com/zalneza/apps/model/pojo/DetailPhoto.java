/*
 * Parsed by Gson with the same keys as DetailNews for id, URL, title, thumbnail, channel and
 * published time, plus the photographer and a list of images. Only the channel id and name have
 * setters, so those two are the only fields that can be changed after parsing.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one photo story with its images; also stored whole as a bookmark's JSON.
 */
public class DetailPhoto {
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
    @SerializedName("photographer_name")
    @Expose
    private String photographerName;
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * A list of Image, each Parcelable, so it can go into a Parcel as it is; null when the key is
     * missing.
     */
    @SerializedName("images")
    @Expose
    private List<Image> images;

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
     * Overwrites the parsed channel id; getChannelId then returns the new value.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * Overwrites the parsed channel name in the same way.
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPhotographerName() {
        return photographerName;
    }

    public String getPublished() {
        return published;
    }

    public String getContent() {
        return content;
    }

    public List<Image> getImages() {
        return images;
    }
}

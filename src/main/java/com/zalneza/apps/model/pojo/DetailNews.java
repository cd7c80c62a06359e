/*
 * Gson fills the camelCase fields from the server's snake_case keys, and the getters only read
 * them. No setters are defined, so the parsed values cannot be changed through this class. Any key
 * missing from the JSON leaves its field null.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one article with its body; also stored whole as a bookmark's JSON.
 */
public class DetailNews {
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
     * The "thumbnail" key is stored as thumb and read through getThumb.
     */
    @SerializedName("thumbnail")
    @Expose
    private String thumb;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("author")
    @Expose
    private String author;
    /**
     * Kept as the text the server sent; it is not parsed into a date here.
     */
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Parsed into NewsSubContent entries; null, not an empty list, when the key is missing.
     */
    @SerializedName("sub_content")
    @Expose
    private List<NewsSubContent> subContent;
    /**
     * Each entry is a related Topic; null when the key is missing.
     */
    @SerializedName("topic")
    @Expose
    private List<Topic> topic;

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

    public String getSummary() {
        return summary;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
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

    public List<NewsSubContent> getSubContent() {
        return subContent;
    }

    public List<Topic> getTopic() {
        return topic;
    }
}

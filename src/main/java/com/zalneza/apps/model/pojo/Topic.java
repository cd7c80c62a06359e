/*
 * Gson fills four string fields; the getters only read them, and a missing key leaves its field
 * null.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one related article listed under a detail page.
 */
public class Topic {
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The "thumbnail" key is stored as thumb.
     */
    @SerializedName("thumbnail")
    @Expose
    private String thumb;
    /**
     * The "time_ago" key is stored as timeago, as the text the server sent.
     */
    @SerializedName("time_ago")
    @Expose
    private String timeago;
    /**
     * Kept exactly as received.
     */
    @SerializedName("path")
    @Expose
    private String path;

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTimeago() {
        return timeago;
    }

    public String getPath() {
        return path;
    }
}

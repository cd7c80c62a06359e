package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one tag attached to an article.
 */
public class TagNews {
    @SerializedName("tag_name")
    @Expose
    private String tagName;
    @SerializedName("link")
    @Expose
    private String link;

    /**
     * The getter name keeps the snake_case of the "tag_name" key; callers use it under this name.
     */
    public String getTag_name() {
        return tagName;
    }

    public String getLink() {
        return link;
    }
}

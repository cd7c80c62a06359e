package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one trending topic: its title and the tag or topic link it opens.
 */
public class TrandingTopic {
    /**
     * Gson fills both fields from the "title" and "link" keys; a key the JSON lacks leaves its
     * field null.
     */
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("link")
    @Expose
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}

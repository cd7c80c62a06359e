package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for a "data" array of NewsData entries, built by the app to cache a list; null when
 * the key is absent.
 */
public class ParserNewsDataDefault {
    /**
     * Null when the key is absent, or until setData is called.
     */
    @SerializedName("data")
    @Expose
    private List<NewsData> data;

    public List<NewsData> getData() {
        return data;
    }

    /**
     * Lets the app wrap a list it built itself, so it can be cached in the same shape as a server
     * answer.
     */
    public void setData(List<NewsData> data) {
        this.data = data;
    }
}

package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for a "data" array of TagNews entries; null when the key is absent.
 */
public class ListTagNews {
    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<TagNews> data;

    public List<TagNews> getData() {
        return data;
    }
}

package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for a "data" array of recommended NewsData entries; null when the key is absent.
 */
public class RecommendationModel {
    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<NewsData> data;

    public List<NewsData> getData() {
        return data;
    }
}

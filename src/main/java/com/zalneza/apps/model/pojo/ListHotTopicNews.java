/*
 * Gson wrapper for a reply holding a count and a list of hot-topic news items under "data".
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListHotTopicNews {

    /**
     * Declared as Integer rather than int, so it stays null when the key is absent instead of
     * defaulting to 0.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("data")
    @Expose
    private List<HotTopicNews> hotTopicNewsList = null;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<HotTopicNews> getData() {
        return hotTopicNewsList;
    }

    public void setData(List<HotTopicNews> data) {
        this.hotTopicNewsList = data;
    }

}

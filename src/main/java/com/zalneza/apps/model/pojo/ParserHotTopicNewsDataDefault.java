/*
 * Gson wrapper that reads a list of hot-topic news items from the reply's "data" key.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParserHotTopicNewsDataDefault {
    /**
     * Same key and element type as ListHotTopicNews, but with no count field.
     */
    @SerializedName("data")
    @Expose
    private List<HotTopicNews> data;

    public List<HotTopicNews> getData() {
        return data;
    }

    public void setData(List<HotTopicNews> data) {
        this.data = data;
    }
}

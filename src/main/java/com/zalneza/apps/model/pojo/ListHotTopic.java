/*
 * Gson wrapper that reads a single hot topic from a reply's "data" key.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListHotTopic {

    @SerializedName("data")
    @Expose
    private HotTopic hotTopicData;

    /**
     * The accessors are named getData and setData even though the field is hotTopicData.
     */
    public HotTopic getData() {
        return hotTopicData;
    }

    public void setData(HotTopic data) {
        this.hotTopicData = data;
    }
}

package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one sub channel of a root channel.
 */
public class SubTabsListData {
    /**
     * An int here, so it is 0 when the key is missing. DetailNews keeps the same key as text.
     */
    @SerializedName("channel_id")
    @Expose
    private int channelId;
    @SerializedName("channel_name")
    @Expose
    private String channelName;

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}

/*
 * Holds one channel group as Gson reads it from JSON: a root channel id and name plus its list of
 * SubTabsListData children. Each field is bound to its JSON key by SerializedName, and Expose
 * keeps it included when a Gson instance is built to skip unexposed fields. The accessors are
 * plain, with no checks.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubTabsData {

    @SerializedName("root_channel_id")
    @Expose
    private int root_channel_id;
    @SerializedName("root_channel_name")
    @Expose
    private String root_channel_name;
    /**
     * Gson leaves this list null when the key is missing, and root_channel_id stays 0. The getter
     * hands back this same list object, so changes made through it show up here.
     */
    @SerializedName("sub_channel_data")
    @Expose
    private List<SubTabsListData> sub_channel_data;

    /**
     * @return The root_channel_id
     */
    public int getRootChannelId() {
        return root_channel_id;
    }

    /**
     * @param root_channel_id The root_channel_id
     */
    public void setRootChannelId(int root_channel_id) {
        this.root_channel_id = root_channel_id;
    }

    /**
     * @return The root_channel_name
     */
    public String getRootChannelName() {
        return root_channel_name;
    }

    /**
     * @param root_channel_name The root_channel_name
     */
    public void setRootChannelName(String root_channel_name) {
        this.root_channel_name = root_channel_name;
    }

    /**
     * @return The sub_channel_data
     */
    public List<SubTabsListData> getSubChannelData() {
        return sub_channel_data;
    }

    /**
     * @param sub_channel_data The sub_channel_data
     */
    public void setSubChannelData(List<SubTabsListData> sub_channel_data) {
        this.sub_channel_data = sub_channel_data;
    }

}

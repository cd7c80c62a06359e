/*
 * Gson wrapper that reads the list of other apps from the reply's "data" key.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListMoreApps {

    @SerializedName("data")
    @Expose
    private List<MoreApps> moreApps;

    public List<MoreApps> getData() {
        return moreApps;
    }

    public void setData(List<MoreApps> data) {
        this.moreApps = data;
    }
}

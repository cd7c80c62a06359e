package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the latest app version; version holds a decimal number as text.
 */
public class VersionApps {
    /**
     * Kept as text for callers to parse; a missing key leaves it null.
     */
    @SerializedName("version")
    @Expose
    private String version;

    public String getVersion() {
        return version;
    }
}

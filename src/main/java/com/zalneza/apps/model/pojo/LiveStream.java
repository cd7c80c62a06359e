/*
 * Gson fills status, title and source as strings. Only source has a setter.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the live stream; status "1" means it is on air.
 */
public class LiveStream {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("source")
    @Expose
    private String source;

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    /**
     * Replaces the parsed source; getSource returns the new value from then on.
     */
    public void setSource(String source) {
        this.source = source;
    }
}

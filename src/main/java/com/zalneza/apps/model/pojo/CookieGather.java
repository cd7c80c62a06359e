/*
 * Carries only the text Gson reads from "status"; it is null when that key is absent.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the cookie-gathering call.
 */
public class CookieGather {
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}

package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a response whose "data" holds one live stream object.
 */
public class LiveStreamResponse {
    /**
     * A single object, not an array; null when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private LiveStream data;

    public LiveStream getData() {
        return data;
    }
}

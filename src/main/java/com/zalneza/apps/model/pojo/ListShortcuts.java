package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for a "data" array of Shortcut entries; null when the key is absent.
 */
public class ListShortcuts {
    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Shortcut> data;

    public List<Shortcut> getData() {
        return data;
    }
}

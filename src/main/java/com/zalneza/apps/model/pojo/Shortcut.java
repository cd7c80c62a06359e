/*
 * Gson fills every field from a string key, and the getters only read them; no setters are
 * defined.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one shortcut tile; id holds a decimal number as text.
 */
public class Shortcut {
    /**
     * Kept as a string; it is not parsed into a number here.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * The "icon_phone" key is stored as iconPhone.
     */
    @SerializedName("icon_phone")
    @Expose
    private String iconPhone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getIconPhone() {
        return iconPhone;
    }
}

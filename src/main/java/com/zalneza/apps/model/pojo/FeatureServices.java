/*
 * Gson fills these fields and the getters only read them; no setters are defined.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one feature tile: how it looks and the app or link it opens.
 */
public class FeatureServices {
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Kept as text; this class does not turn it into a colour value.
     */
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    /**
     * A primitive, so it is false when the key is missing.
     */
    @SerializedName("open_app")
    @Expose
    private boolean openApp;
    /**
     * Both packageName and link are kept whatever openApp says; this class does not choose between
     * them.
     */
    @SerializedName("package_name")
    @Expose
    private String packageName;
    @SerializedName("link")
    @Expose
    private String link;

    public String getServiceName() {
        return serviceName;
    }

    public String getType() {
        return type;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isOpenApp() {
        return openApp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLink() {
        return link;
    }
}

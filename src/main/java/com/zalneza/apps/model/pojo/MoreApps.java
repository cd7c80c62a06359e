/*
 * Gson model for an entry promoting another app. It holds a title, a description, a PNG image
 * link, store links for two platforms, a mode string and a web view link, and every accessor just
 * passes the string through.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreApps {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * The JSON key names a PNG image, but the value is only a string and its format is not
     * checked.
     */
    @SerializedName("link_images_png")
    @Expose
    private String linkImagePng;
    /**
     * The two store links are kept separately, one for each platform's store, and either can be
     * null when the reply leaves it out.
     */
    @SerializedName("link_appstore")
    @Expose
    private String linkAppstore;
    @SerializedName("link_playstore")
    @Expose
    private String linkPlaystore;
    /**
     * Read from the "openview" key as free text. The model checks nothing, so any value the server
     * sends is kept as it is.
     */
    @SerializedName("openview")
    @Expose
    private String openView;
    /**
     * Web address for the entry, stored next to the store links. Choosing which link to open is
     * left to code outside this class.
     */
    @SerializedName("link_webview")
    @Expose
    private String linkWebview;

    public String getLinkWebview() {
        return linkWebview;
    }

    public void setLinkWebview(String linkWebview) {
        this.linkWebview = linkWebview;
    }

    public String getOpenView() {
        return openView;
    }

    public void setOpenView(String openView) {
        this.openView = openView;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLinkImagePng() {
        return linkImagePng;
    }

    public void setLinkImagePng(String linkImagePng) {
        this.linkImagePng = linkImagePng;
    }

    public String getLinkAppstore() {
        return linkAppstore;
    }

    public void setLinkAppstore(String linkAppstore) {
        this.linkAppstore = linkAppstore;
    }

    public String getLinkPlaystore() {
        return linkPlaystore;
    }

    public void setLinkPlaystore(String linkPlaystore) {
        this.linkPlaystore = linkPlaystore;
    }
}

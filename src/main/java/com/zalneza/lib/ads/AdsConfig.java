/*
 * Holds ad constants: the image and video media types, the view and click event names, and a
 * campaign expiry of 24 * 3600 = 86400.
 */
package com.zalneza.lib.ads;

public class AdsConfig {

    public static final long CAMPAIGN_EXPIRED = 24 * 3600;

    public static final String ADS_IMAGE = "image";
    public static final String ADS_VIDEO = "video";

    public static final String ADS_VIEW = "view";
    public static final String ADS_CLICK = "click";
}

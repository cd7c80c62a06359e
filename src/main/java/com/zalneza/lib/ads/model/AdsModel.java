/*
 * Plain Gson target for an ads configuration response: the top-level object holds a status code
 * and one nested object per ad slot, each filled from the JSON key in its @SerializedName. The
 * popup calling, floating and splash slots carry campaign times, a tracking name, a show count and
 * media fields, while the Vmax and Ampiri slots carry only start_campaign_time and expired.
 * Nothing here validates or compares these values. A slot whose key is absent from the JSON stays
 * null, and an absent number stays 0.
 */
package com.zalneza.lib.ads.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsModel {

    @Expose
    @SerializedName("status")
    public int status;
    @Expose
    @SerializedName("popup_calling")
    public AdsPopupCallingModel popup_calling;
    @Expose
    @SerializedName("floating")
    public AdsFloatingModel floating;
    @Expose
    @SerializedName("splash")
    public AdsSplashModel splash;
    @Expose
    @SerializedName("vmaxInterstitial")
    public VmaxInterstitial vmaxInterstitial;
    @Expose
    @SerializedName("vmaxInFeedDetail")
    public VmaxInFeedDetail vmaxInFeedDetail;
    @Expose
    @SerializedName("vmaxInFeedList")
    public VmaxInFeedListModel vmaxInFeedList;
    @Expose
    @SerializedName("ampiriInterstitialVideo")
    public AmpiriInterstitialVideo ampiriInterstitialVideo;
    @Expose
    @SerializedName("ampiriStandardBanner")
    public AmpiriStandardBanner ampiriStandardBanner;
    @Expose
    @SerializedName("ampiriInFeedList")
    public AmpiriInFeedList ampiriInFeedList;
    /**
     * Declared as a non-static inner class, so constructing one directly in Java needs an
     * enclosing AdsModel instance; the same holds for every nested slot class below.
     */
    public class AdsPopupCallingModel {

        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;
        @Expose
        @SerializedName("ads_tracking_name")
        public String ads_tracking_name;
        @Expose
        @SerializedName("target_url")
        public String target_url;
        @Expose
        @SerializedName("number_of_shown")
        public int number_of_shown;
        /**
         * This is typed long, while the splash slot's close_after_seconds is int, so copying this
         * value into the splash field needs a narrowing cast.
         */
        @Expose
        @SerializedName("close_after_seconds")
        public long close_after_seconds;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("media")
        public String media;
        @Expose
        @SerializedName("media_type")
        public String media_type;
    }

    /**
     * The floating slot has a target_url but no close_after_seconds, description or media_type.
     */
    public class AdsFloatingModel {

        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;
        @Expose
        @SerializedName("ads_tracking_name")
        public String ads_tracking_name;
        @Expose
        @SerializedName("target_url")
        public String target_url;
        @Expose
        @SerializedName("number_of_shown")
        public int number_of_shown;
        @Expose
        @SerializedName("media")
        public String media;

    }

    /**
     * The splash slot shares its first keys with the popup slot but has no target_url or
     * description.
     */
    public class AdsSplashModel {

        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;
        @Expose
        @SerializedName("ads_tracking_name")
        public String ads_tracking_name;
        @Expose
        @SerializedName("number_of_shown")
        public int number_of_shown;
        @Expose
        @SerializedName("close_after_seconds")
        public int close_after_seconds;
        @Expose
        @SerializedName("media")
        public String media;
        @Expose
        @SerializedName("media_type")
        public String media_type;
    }

    /**
     * Like the other Vmax and Ampiri slots below, this holds only the two campaign time fields,
     * under the same JSON keys as the richer slots above.
     */
    public class VmaxInterstitial{
        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;
    }

    public class VmaxInFeedDetail{
        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;
    }

    public class VmaxInFeedListModel{
        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;

    }

    public class AmpiriInterstitialVideo{

        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;

    }

    public class AmpiriStandardBanner{

        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;

    }

    public class AmpiriInFeedList{

        @Expose
        @SerializedName("start_campaign_time")
        public long start_campaign_time;
        @Expose
        @SerializedName("expired")
        public long expired;

    }
}

/*
 * Collects shared String constants so that code writing a value and code reading it back use the
 * same key text, and maps a category name to one of eight ad targeting labels. Key texts mix
 * styles, such as "videoUrl" beside "CHANNEL_ID", and are matched exactly, so changing one
 * constant's text makes earlier stored or passed values unreadable under the new key.
 */
package com.zalneza.apps.model.pojo;

public class BundleKey {
    public static final String VIDEO_URL = "videoUrl";
    public static final String MEDIA_CONTROLLER_FULLSCREEN = "isFullScreen";
    public static final String VIDEO_CURRENT_POSITION = "videoCurrentPosition";
    public static final String CHANNEL_ID = "CHANNEL_ID";
    public static final String TOPIC_ID = "TOPIC_ID";
    public static final String TOPIC_NAME = "TOPIC_NAME";
    public static final String POSITION = "POSITION";
    public static final String IMAGES_DATA = "IMAGES_DATA";
    public static final String TAG_PAGE = "TAG_PAGE";
    public static final String NEWS_LIST = "NEWS_LIST";
    public static final String READ = "READ";
    public static final String IS_DETAIL_NEWS_FROM_FCM = "isDetailNewsFromFcm";
    public static final String COMMENT_CHANNEL_ID = "commentChannelId";
    public static final String COMMENT_CONTENT_ID = "commentContentId";
    public static final String COMMENT_TITLE = "commentTitle";
    public static final String COMMENT_URL = "commentUrl";
    public static final String TITLE = "TITLE";
    public static final String HIGHEND = "HIGHEND";
    public static final String PHOTO = "PHOTO";
    public static final String PHOTO_LIST_SIZE = "PHOTO_LIST_SIZE";
    public static final String PHOTO_POSITION = "PHOTO_POSITION";
    public static final String PHOTO_URL = "PHOTO_URL";
    public static final String PHOTO_SUMMARY = "PHOTO_SUMMARY";
    public static final String INFOGRAFIS = "INFOGRAFIS";
    public static final String VIDEO = "VIDEO";
    public static final String URL_NEWS = "URL_NEWS";
    public static final String TAG_TYPE = "TAG_TYPE";
    public static final String URL_TYPE = "URL_TYPE";
    public static final String IS_FROM_SPLASH = "IS_FROM_SPLASH";
    public static final String URL = "URL";
    public static final String TOPIC_TAG_NAME = "TOPIC_TAG_NAME";
    public static final String TOPIC_TITLE = "TOPIC_TITLE";

    /**
     * A String switch compares with equals, so matching is case-sensitive: "FINANCE" yields
     * "AppEconomy" while "finance" falls to the default "AppWP". A null category throws
     * NullPointerException, because a switch on a String calls hashCode on it.
     */
    public static String getAdTargettingValue(String category) {
        switch (category) {
            case "MUSLIM":
                return "AppMuslim";
            case "TRAVEL":
                return "AppTravel";
            case "LIFESTYLE":
                return "AppLifestyle";
            case "CELEBRITY":
                return "AppCelebrity";
            case "FINANCE":
                return "AppEconomy";
            case "BOLA":
                return "AppBola";
            case "NEWS":
                return "AppNews";
            // Any category not listed above, such as "HEALTH", gets this label.
            default:
                return "AppWP";
        }
    }

}

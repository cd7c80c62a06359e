package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Main Class POJO Data Tabs
 */
public class TabsData {

    /**
     * A missing "channel_id" key leaves the int at 0, which cannot be told apart from a real id of
     * 0.
     */
    @SerializedName("channel_id")
    @Expose
    private int channelId;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    /**
     * The color fields are kept as raw strings; no format is checked here, so parsing them is up
     * to the caller.
     */
    @SerializedName("color_theme")
    @Expose
    private String colorTheme;
    @SerializedName("color_theme_dark")
    @Expose
    private String colorThemeDark;
    @SerializedName("search_box_color")
    @Expose
    private String searchBoxColor;
    @SerializedName("search_text_color")
    @Expose
    private String searchTextColor;
    /**
     * Holds the tab kind as a string; the DynamicTabsType constants are the values this is
     * compared against.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("custom_appbar_icon")
    @Expose
    private String customAppbarIcon;
    /**
     * Defaults to false when the key is absent from the JSON.
     */
    @SerializedName("show_new_icon")
    @Expose
    private boolean showNewIcon;
    /**
     * Stays null when the JSON has no "hot_topic_data" key.
     */
    @SerializedName("hot_topic_data")
    @Expose
    private HotTopic hotTopicData;
    @SerializedName("event_analytics_name")
    @Expose
    private String eventAnalyticsName;
    @SerializedName("special_news_tag")
    @Expose
    private String specialNewsTag;
    /**
     * Defaults to 0 when absent, so several tabs without a position all share 0 and their order
     * among themselves is not fixed by this field.
     */
    @SerializedName("position")
    @Expose
    private int position;


    /**
     * @return The channelId
     */
    public int getChannelId() {
        return channelId;
    }

    /**
     * @param channelId The channel_id
     */
    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * @return The channelName
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * @param channelName The channel_name
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * @return The colorTheme
     */
    public String getColorTheme() {
        return colorTheme;
    }

    /**
     * @param colorTheme The color_theme
     */
    public void setColorTheme(String colorTheme) {
        this.colorTheme = colorTheme;
    }

    /**
     * @return The colorThemeDark
     */
    public String getColorThemeDark() {
        return colorThemeDark;
    }

    /**
     * @param colorThemeDark The color_theme_dark
     */
    public void setColorThemeDark(String colorThemeDark) {
        this.colorThemeDark = colorThemeDark;
    }

    /**
     * @return The searchBoxColor
     */
    public String getSearchBoxColor() {
        return searchBoxColor;
    }

    /**
     * @param searchBoxColor The search_box_color
     */
    public void setSearchBoxColor(String searchBoxColor) {
        this.searchBoxColor = searchBoxColor;
    }

    /**
     * @return The searchTextColor
     */
    public String getSearchTextColor() {
        return searchTextColor;
    }

    /**
     * @param searchTextColor The search_text_color
     */
    public void setSearchTextColor(String searchTextColor) {
        this.searchTextColor = searchTextColor;
    }

    /**
     * @return The type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return The customAppbarIcon
     */
    public String getCustomAppbarIcon() {
        return customAppbarIcon;
    }

    /**
     * @param customAppbarIcon The custom_appbar_icon
     */
    public void setCustomAppbarIcon(String customAppbarIcon) {
        this.customAppbarIcon = customAppbarIcon;
    }

    /**
     * @return The showNewIcon
     */
    public boolean isShowNewIcon() {
        return showNewIcon;
    }

    /**
     * @param showNewIcon The show_new_icon
     */
    public void setShowNewIcon(boolean showNewIcon) {
        this.showNewIcon = showNewIcon;
    }

    /**
     * @return The hotTopicData
     */
    public HotTopic getHotTopicData() {
        return hotTopicData;
    }

    /**
     * @param hotTopicData The hot_topic_data
     */
    public void setHotTopicData(HotTopic hotTopicData) {
        this.hotTopicData = hotTopicData;
    }

    /**
     * @return The specialNewsTag
     */
    public String getSpecialNewsTag() {
        return specialNewsTag;
    }

    /**
     * @param specialNewsTag The special_news_tag
     */
    public void setSpecialNewsTag(String specialNewsTag) {
        this.specialNewsTag = specialNewsTag;
    }

    /**
     * @return The eventAnalyticsName
     */
    public String getEventAnalyticsName() {
        return eventAnalyticsName;
    }

    /**
     * @param eventAnalyticsName The event_analytics_name
     */
    public void setEventAnalyticsName(String eventAnalyticsName) {
        this.eventAnalyticsName = eventAnalyticsName;
    }

    /**
     * @return The position
     */
    public int getPosition() {
        return position;
    }

    /**
     * @param position The position
     */
    public void setPosition(int position) {
        this.position = position;
    }

}

/*
 * Key names used to read values from Firebase Remote Config. They cover an extra tab, an extra
 * widget and JSON strings describing dynamic features and tabs.
 */
package com.zalneza.apps.model.pojo;

public class FirebaseRemoteConfigKeys {

    /**
     * The five tab keys are marked deprecated, and callers get a compiler warning when they use
     * them.
     */
    @Deprecated
    public static final String SHOW_ADDITIONAL_TAB = "showAdditionalTab";
    @Deprecated
    public static final String TAB_ADDITIONAL_NAME = "tabAdditionalName";
    @Deprecated
    public static final String TAB_ADDITIONAL_CHANNEL_ID = "tabAdditionalChannelId";
    @Deprecated
    public static final String TAB_ADDITIONAL_COLOR = "tabAdditionalColor";
    @Deprecated
    public static final String TAB_ADDITIONAL_DARK_COLOR = "tabAdditionalDarkColor";

    public static final String SHOW_ADDITIONAL_WIDGET = "showAdditionalWidget";
    public static final String WIDGET_ADDITIONAL_NAME = "widgetAdditionalName";
    /**
     * The key string reads "widgetAdditionChannelId", not "Additional", so the remote setting must
     * use that exact spelling.
     */
    public static final String WIDGET_ADDITIONAL_CHANNEL_ID = "widgetAdditionChannelId";

    /**
     * These keys name values holding JSON text, which callers parse themselves.
     */
    public static final String DYNAMIC_FEATURE_ITEMS_V2_JSON = "dynamicFeatureItemsV2Json";
    public static final String DYNAMIC_TABS_V2_JSON = "dynamicTabsV2Json";

    public static final String DYNAMIC_SUB_TABS_JSON = "dynamicSubTabsJson";
}

/*
 * Keys for SessionController's typed preference helpers; each constant's name becomes the stored
 * key, so renaming one loses its saved value.
 */
package com.zalneza.lib.session;

public enum SharedPreferencesKey {
    FCM_ID,
    VERSION_APPS,
    HOT_TOPICS,
    AUTO_START_POPUP,
    UNIQUE_ID,

    THEME_COLOR,
    DARK_THEME_COLOR,
    SEARCH_BOX_COLOR,
    SEARCH_TEXT_COLOR,

    URL_NEWS,
    URL_TYPE,
    CHANNEL_NAME,
    HOT_TOPIC_STACK,

    EDITOR_CHOICE,
    EDITOR_COUNT,
    PAGE_COUNT,

    BACK_AGAIN;
}

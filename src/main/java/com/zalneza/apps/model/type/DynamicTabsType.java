package com.zalneza.apps.model.type;

/**
 * Groups string constants, each equal to its own identifier, for equality checks against type
 * strings such as TabsData's type field. The class declares no methods and no instance state.
 */
public class DynamicTabsType {

    public static final String HOT_TOPIC = "HOT_TOPIC";
    public static final String EDITOR_NEWS = "EDITOR_NEWS";
    public static final String HIGHEND_NEWS = "HIGHEND_NEWS";
    public static final String DEFAULT_NEWS = "DEFAULT_NEWS";
    public static final String VIRAL_NEWS = "VIRAL_NEWS";
    public static final String SPECIAL_NEWS = "SPECIAL_NEWS";
    public static final String TERKINI = "TERKINI";
    public static final String MUSLIM_NEWS = "MUSLIM_NEWS";
    public static final String EDUKASI_NEWS = "EDUKASI_NEWS";
    public static final String TREN_NEWS = "TREN_NEWS";

}

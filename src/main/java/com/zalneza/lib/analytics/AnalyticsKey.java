/*
 * Holds the string constants used as analytics category, action and event-label values, grouped
 * into nested classes. The nested classes are non-static, but their members are static
 * compile-time constants. They are therefore read as AnalyticsKey.Category.DEFAULT_CATEGORY with
 * no instance, and their values are copied into calling code when it is compiled.
 */
package com.zalneza.lib.analytics;

public class AnalyticsKey {

    /**
     * DEFAULT_CATEGORY is what the one-argument sendEventLabel uses; DETAIL_CATEGORY has to be
     * passed to the three-argument form.
     */
    public class Category {

        public static final String DEFAULT_CATEGORY = "Android";
        public static final String DETAIL_CATEGORY = "Android Detail";
    }

    public class Action {

        /**
         * This is the only action constant, so every event sent through the label shortcut reports
         * "Click".
         */
        public static final String DEFAULT_ACTION = "Click";
    }

    /**
     * The reported text is the value, not the constant name, so renaming a constant leaves reports
     * unchanged, while editing a value starts a new label in the data.
     */
    public class Event {

        //drawer menu label
        public static final String DRAWER_ICON = "mnLeft";
        /**
         * Drawer labels use the mnLeft prefix followed by a section word, and some values differ
         * from their constant names: DRAWER_MENU_SPORT sends mnLeftSports and
         * DRAWER_MENU_WARUNG_KOPI sends mnLeftWarkop.
         */
        public static final String DRAWER_MENU_SIGN_IN = "mnLeftSign";

        public static final String DRAWER_MENU_HOME = "mnLeftHome";
        public static final String DRAWER_MENU_SPORT = "mnLeftSports";
        public static final String DRAWER_MENU_NEWS = "mnLeftNews";
        public static final String DRAWER_MENU_FINANCE = "mnLeftFinance";
        public static final String DRAWER_MENU_INFOGRAFIS = "mnLeftInfografis";
        public static final String DRAWER_MENU_INFO = "mnLeftInfo";
        public static final String DRAWER_MENU_EDUKASI = "mnLeftEdukasi";
        public static final String DRAWER_MENU_FOTO = "mnLeftFoto";
        public static final String DRAWER_MENU_VIDEO = "mnLeftVideo";
        public static final String DRAWER_MENU_BOLA = "mnLeftBola";
        public static final String DRAWER_MENU_CELEBRITY = "mnLeftCelebrity";
        public static final String DRAWER_MENU_LIFESTYLE = "mnLeftLifestyle";
        public static final String DRAWER_MENU_TRAVEL = "mnLeftTravel";
        public static final String DRAWER_MENU_AUTOS = "mnLeftAutos";
        public static final String DRAWER_MENU_TECHNO = "mnLeftTechno";
        public static final String DRAWER_MENU_HIGHEND = "mnLeftHighend";
        public static final String DRAWER_MENU_RUBIK = "mnLeftRubik";
        public static final String DRAWER_MENU_MUSLIM = "mnLeftMuslim";
        public static final String DRAWER_MENU_WARUNG_KOPI = "mnLeftWarkop";


        /**
         * Non-section drawer entries use the same mnLeft prefix; DRAWER_MENU_ABOUT_US sends
         * mnLeftAbout.
         */
        public static final String DRAWER_MENU_COMPANY_PROFILE = "mnLeftCompanyProfile";
        public static final String DRAWER_MENU_ABOUT_US = "mnLeftAbout";
        public static final String DRAWER_MENU_BOOKMARK = "mnLeftBookmark";

        //footer menu label
        public static final String FOOTER_HOME = "FooterHome";
        /**
         * Footer labels use the Footer prefix with no separator; FOOTER_SPORT sends FooterSports,
         * plural unlike its name.
         */
        public static final String FOOTER_NEWS = "FooterNews";
        public static final String FOOTER_FOTO = "FooterFoto";
        public static final String FOOTER_BOLA = "FooterBola";
        public static final String FOOTER_LIFESTYLE = "FooterLifestyle";

        public static final String FOOTER_FINANCE = "FooterFinance";
        public static final String FOOTER_SPORT = "FooterSports";
        public static final String FOOTER_CELEBRITY = "FooterCelebrity";

        public static final String FOOTER_TECHNO = "FooterTechno";
        public static final String FOOTER_VIDEO= "FooterVideo";



        /**
         * These mirror the drawer's bookmark and about labels, with Footer in place of mnLeft.
         */
        public static final String FOOTER_BOOKMARK = "FooterBookmark";
        public static final String FOOTER_ABOUT_US = "FooterAbout";


        //app bar label
        public static final String APP_BAR_HOME_BUTTON = "HomeButton";
        /**
         * App bar values carry no prefix: HomeButton, Logo, SearchButton and BackButton are sent
         * as written.
         */
        public static final String APP_BAR_LOGO = "Logo";
        public static final String APP_BAR_SEARCH = "SearchButton";
        public static final String APP_BAR_BACK_BUTTON = "BackButton";
        
        //Trending Topic
        public static final String TRENDING_TOPIC = "WidgetTrendingTopic";

        //Other
        public static final String PUSH_NOTIFICATION = "PushNotification";
        /**
         * Ten numbered labels, 1 to 10, each value ending in its number; no array or method in
         * this class maps a position to a constant, so a caller picking by index must do that
         * mapping itself.
         */
        public static final String TERPOPULER_1 = "WidgetTerpopuler1";
        public static final String TERPOPULER_2 = "WidgetTerpopuler2";
        public static final String TERPOPULER_3 = "WidgetTerpopuler3";
        public static final String TERPOPULER_4 = "WidgetTerpopuler4";
        public static final String TERPOPULER_5 = "WidgetTerpopuler5";
        public static final String TERPOPULER_6 = "WidgetTerpopuler6";
        public static final String TERPOPULER_7 = "WidgetTerpopuler7";
        public static final String TERPOPULER_8 = "WidgetTerpopuler8";
        public static final String TERPOPULER_9 = "WidgetTerpopuler9";
        public static final String TERPOPULER_10 = "WidgetTerpopuler10";
        
        /**
         * Single widget labels with the Widget prefix and no number.
         */
        public static final String WIDGET_FOTO = "WidgetFoto";
        public static final String WIDGET_VIDEO = "WidgetVideo";
        public static final String WIDGET_BERITA_TERKAIT = "WidgetBeritaTerkait";
        
        /**
         * These short values do not follow the Widget prefix: DETAIL_NEWS_TAGS sends just Tag and
         * DETAIL_NEWS_OTHER_LINK sends BacaJuga.
         */
        public static final String DETAIL_NEWS_TAGS = "Tag";
        public static final String DETAIL_NEWS_COMMENT = "Comment";
        public static final String DETAIL_NEWS_OTHER_LINK = "BacaJuga";
        /**
         * Share labels shorten the target in the value, using FB and WA rather than the words in
         * the constant names.
         */
        public static final String SHARE_BUTTON_TWITTER = "ShareButtonTwitter";
        public static final String SHARE_BUTTON_FACEBOOK = "ShareButtonFB";
        public static final String SHARE_BUTTON_WHATSAPP = "ShareButtonWA";
        /**
         * Five numbered labels, unlike the groups of ten, with an underscore before the number.
         */
        public static final String WIDGET_120H_1 = "Widget120h_1";
        public static final String WIDGET_120H_2 = "Widget120h_2";
        public static final String WIDGET_120H_3 = "Widget120h_3";
        public static final String WIDGET_120H_4 = "Widget120h_4";
        public static final String WIDGET_120H_5 = "Widget120h_5";
        
        /**
         * BREAKING_X sends plain Breaking; the X appears only in the constant name.
         */
        public static final String BREAKING_X = "Breaking";
        /**
         * Ten numbered labels whose values use WidgetEditor, not the EDITOR_CHOICE wording of the
         * names.
         */
        public static final String EDITOR_CHOICE_1= "WidgetEditor1";
        public static final String EDITOR_CHOICE_2= "WidgetEditor2";
        public static final String EDITOR_CHOICE_3= "WidgetEditor3";
        public static final String EDITOR_CHOICE_4= "WidgetEditor4";
        public static final String EDITOR_CHOICE_5= "WidgetEditor5";
        public static final String EDITOR_CHOICE_6= "WidgetEditor6";
        public static final String EDITOR_CHOICE_7= "WidgetEditor7";
        public static final String EDITOR_CHOICE_8= "WidgetEditor8";
        public static final String EDITOR_CHOICE_9= "WidgetEditor9";
        public static final String EDITOR_CHOICE_10= "WidgetEditor10";
        
        /**
         * Another set of ten numbered widget labels, from WidgetPialaDunia1 to WidgetPialaDunia10.
         */
        public static final String PIALA_DUNIA_1= "WidgetPialaDunia1";
        public static final String PIALA_DUNIA_2= "WidgetPialaDunia2";
        public static final String PIALA_DUNIA_3= "WidgetPialaDunia3";
        public static final String PIALA_DUNIA_4= "WidgetPialaDunia4";
        public static final String PIALA_DUNIA_5= "WidgetPialaDunia5";
        public static final String PIALA_DUNIA_6= "WidgetPialaDunia6";
        public static final String PIALA_DUNIA_7= "WidgetPialaDunia7";
        public static final String PIALA_DUNIA_8= "WidgetPialaDunia8";
        public static final String PIALA_DUNIA_9= "WidgetPialaDunia9";
        public static final String PIALA_DUNIA_10= "WidgetPialaDunia10";
        
        /**
         * Ten numbered labels with no Widget prefix, from Headline1 to Headline10.
         */
        public static final String HEADLINE_1= "Headline1";
        public static final String HEADLINE_2= "Headline2";
        public static final String HEADLINE_3= "Headline3";
        public static final String HEADLINE_4= "Headline4";
        public static final String HEADLINE_5= "Headline5";
        public static final String HEADLINE_6= "Headline6";
        public static final String HEADLINE_7= "Headline7";
        public static final String HEADLINE_8= "Headline8";
        public static final String HEADLINE_9= "Headline9";
        public static final String HEADLINE_10= "Headline10";
        /**
         * PLAY VIDEO is the only Event value with a space and all upper case, so it breaks the
         * CamelCase pattern of the other labels.
         */
        public static final String PLAY_VIDEO = "PLAY VIDEO";
        
        /**
         * Plain Bookmark is distinct from mnLeftBookmark and FooterBookmark, so these three labels
         * stay separate in the data.
         */
        public static final String BOOKMARK = "Bookmark";

        //top menu channel label
        @Deprecated
        public static final String CHANNEL_120H = "mnTop120h";
        @Deprecated
        public static final String CHANNEL_TERKINI = "mnTopTerkini";
        @Deprecated
        public static final String CHANNEL_TERPOPULER = "mnTopTerpopuler";
        @Deprecated
        public static final String CHANNEL_LIFESTYLE = "mnTopLifestyle";
        @Deprecated
        public static final String CHANNEL_VIRAL = "mnTopViral";
        @Deprecated
        public static final String CHANNEL_NEWS = "mnTopNews";
        @Deprecated
        public static final String CHANNEL_FINANCE = "mnTopFinance";
        @Deprecated
        public static final String CHANNEL_BOLA = "mnTopBola";
        @Deprecated
        public static final String CHANNEL_PIALA_DUNIA = "mnTopPialaDunia";
        @Deprecated
        public static final String CHANNEL_CELEBIRTY = "mnTopCelebrity";
        public static final String CHANNEL_HOT_TOPIC = "mnTopHotTopic";



    }

}

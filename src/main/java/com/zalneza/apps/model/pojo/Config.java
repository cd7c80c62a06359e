/*
 * Holds the base addresses for the account API, the services host and the comment host as mutable
 * static strings.
 */
package com.zalneza.apps.model.pojo;

public class Config {
    public static String API_ZALNEZA_ID = "https://id.newsportal.example/api/";
    /**
     * Unlike the other addresses, this host has no scheme, and HTTP holds one as a separate
     * string.
     */
    public static String SERVICES_URL = "services.newsportal.example";
    public static String HTTP = "https://";
    public static String COMMENT_ZALNEZA = "https://comment.newsportal.example";
}

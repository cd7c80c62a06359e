/*
 * Base addresses for the API, services, microsite and web view; the fields are non-final statics,
 * so reassigning one affects later readers.
 */
package com.zalneza.network.retrofit;

public class URLConfig {
    public static String API_URL = "https://api.zalneza.com";
    public static String SERVICES_URL = "http://services.zalneza.com";
    public static String MICROSITE_URL = "https://microsite.zalneza.com";
    public static String DEFAULT_BASE_URL_WEBVIEW = "https://www.zalneza.com";
}

package bradatra.zalneza.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "bradatra.zalneza.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 180;
  public static final String VERSION_NAME = "4.2.8";
  public static final String HTTP = "https://";
  public static final String API_ZALNEZA_ID = "https://id.newsportal.example/api/";
  public static final String SERVICES_URL = "services.newsportal.example";
  public static final boolean isDevelopment = false;
}

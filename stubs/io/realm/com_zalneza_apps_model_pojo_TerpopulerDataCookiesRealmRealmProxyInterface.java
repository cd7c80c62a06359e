// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Field accessors of {@code TerpopulerDataCookiesRealm} that a managed proxy would override.
 */
public interface com_zalneza_apps_model_pojo_TerpopulerDataCookiesRealmRealmProxyInterface {
    int realmGet$channelId();
    String realmGet$gsonData();
    void realmSet$channelId(int channelId);
    void realmSet$gsonData(String gsonData);
}

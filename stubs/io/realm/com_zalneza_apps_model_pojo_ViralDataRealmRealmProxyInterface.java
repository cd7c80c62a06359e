// Stand-in for Realm written for this project: an in-memory store, no native library.
package io.realm;

/**
 * Field accessors of {@code ViralDataRealm} that a managed proxy would override.
 */
public interface com_zalneza_apps_model_pojo_ViralDataRealmRealmProxyInterface {
    String realmGet$gsonData();
    String realmGet$tagName();
    void realmSet$gsonData(String gsonData);
    void realmSet$tagName(String tagName);
}

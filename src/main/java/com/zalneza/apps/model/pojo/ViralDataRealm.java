/*
 * Realm-stored record that keys a gsonData string by tagName. Access follows the managed-object
 * pattern: getters and setters go through realmGet$/realmSet$, so a generated proxy can redirect
 * them to the database. The constructor injects object context only when the instance is such a
 * proxy.
 */
package com.zalneza.apps.model.pojo;

import io.realm.RealmObject;
import io.realm.com_zalneza_apps_model_pojo_ViralDataRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ViralDataRealm extends RealmObject implements com_zalneza_apps_model_pojo_ViralDataRealmRealmProxyInterface {

    private String tagName;
    private String gsonData;

    public ViralDataRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getTagName() {
        return realmGet$tagName();
    }

    public void setTagName(String tagName) {
        realmSet$tagName(tagName);
    }

    public String getGsonData() {
        return realmGet$gsonData();
    }

    public void setGsonData(String gsonData) {
        realmSet$gsonData(gsonData);
    }

    @Override
    public String realmGet$gsonData() {
        return gsonData;
    }

    @Override
    public String realmGet$tagName() {
        return tagName;
    }

    @Override
    public void realmSet$gsonData(String gsonData) {
        this.gsonData = gsonData;
    }

    @Override
    public void realmSet$tagName(String tagName) {
        this.tagName = tagName;
    }
}

/*
 * Realm-stored record that pairs a channelId with a gsonData string. The public accessors call
 * realmGet$ and realmSet$ instead of touching the fields. A Realm proxy subclass can override
 * those methods to read and write the database, while an unmanaged instance just uses the plain
 * fields.
 */
package com.zalneza.apps.model.pojo;

import io.realm.RealmObject;
import io.realm.com_zalneza_apps_model_pojo_TerpopulerDataCookiesRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TerpopulerDataCookiesRealm extends RealmObject
        implements com_zalneza_apps_model_pojo_TerpopulerDataCookiesRealmRealmProxyInterface {

    private int channelId;
    private String gsonData;

    /**
     * Context injection runs only when this object is a generated RealmObjectProxy. A plain new
     * instance skips it and stays unmanaged until it is stored.
     */
    public TerpopulerDataCookiesRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getChannelId() {
        return realmGet$channelId();
    }

    public void setChannelId(int channelId) {
        realmSet$channelId(channelId);
    }

    public String getGsonData() {
        return realmGet$gsonData();
    }

    public void setGsonData(String gsonData) {
        realmSet$gsonData(gsonData);
    }

    @Override
    public int realmGet$channelId() {
        return channelId;
    }

    @Override
    public String realmGet$gsonData() {
        return gsonData;
    }

    @Override
    public void realmSet$channelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public void realmSet$gsonData(String gsonData) {
        this.gsonData = gsonData;
    }

}

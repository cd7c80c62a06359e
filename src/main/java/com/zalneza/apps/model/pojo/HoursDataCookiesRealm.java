/*
 * Realm record storing one channel id with a serialized JSON string, used to cache per-channel
 * data locally.
 */
package com.zalneza.apps.model.pojo;

import io.realm.RealmObject;

public class HoursDataCookiesRealm extends RealmObject {
    private int channelId;
    private String gsonData;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public HoursDataCookiesRealm() {

    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getGsonData() {
        return gsonData;
    }

    public void setGsonData(String gsonData) {
        this.gsonData = gsonData;
    }

}

/*
 * Realm record pairing a channel id with a serialized JSON string, used to cache headline data per
 * channel.
 */
package com.zalneza.apps.model.pojo;

import io.realm.RealmObject;

public class HeadlineDataCookiesRealm extends RealmObject {
    private int channelId;
    private String gsonData;

    /**
     * Realm needs a public no-argument constructor to build managed instances.
     */
    public HeadlineDataCookiesRealm() {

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

/*
 * A Realm record keeping a start timestamp and an int counter for one file URL, read and written
 * only through its plain getters and setters.
 */
package com.zalneza.lib.ads.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdsCounterModel extends RealmObject {
    /**
     * This is the primary key, so Realm holds at most one record per fileUrl.
     */
    @PrimaryKey
    private String fileUrl;
    private long startTimestamp;
    private int counter;

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getCounter() {
        return counter;
    }
}

/*
 * A Realm record pairing a file URL with an int progress value, set and read only through plain
 * accessors.
 */
package com.zalneza.lib.ads.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdsProgressModel extends RealmObject {
    /**
     * This is the primary key, so one progress value is stored per fileUrl.
     */
    @PrimaryKey
    private String fileUrl;
    private int progress;

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getProgress() {
        return progress;
    }
}

package com.zalneza.apps.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of the tag and topic feeds; it has the NewsData keys and is bookmarked with flag 4.
 */
public class HotTopicNews extends NewsData {

    public HotTopicNews() {
    }

    /**
     * It adds no fields, so it reads exactly what NewsData.writeToParcel wrote, in the same order.
     */
    protected HotTopicNews(Parcel in) {
        super(in);
    }

    /**
     * Its own creator, so an unparcelled item is a HotTopicNews again and not a plain NewsData.
     */
    public static final Parcelable.Creator<HotTopicNews> CREATOR = new Parcelable.Creator<HotTopicNews>() {
        @Override
        public HotTopicNews createFromParcel(Parcel in) {
            // Uses the NewsData parcel format; a field added there is read here without any
            // change.
            return new HotTopicNews(in);
        }

        @Override
        public HotTopicNews[] newArray(int size) {
            return new HotTopicNews[size];
        }
    };
}

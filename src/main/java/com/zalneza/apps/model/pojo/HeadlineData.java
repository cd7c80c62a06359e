package com.zalneza.apps.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of a bookmark whose flag is none of the known ones; it has the NewsData keys.
 */
public class HeadlineData extends NewsData {

    public HeadlineData() {
    }

    /**
     * It adds no fields, so it reads exactly what NewsData.writeToParcel wrote, in the same order.
     */
    protected HeadlineData(Parcel in) {
        super(in);
    }

    /**
     * Its own creator, so an unparcelled item is a HeadlineData again and not a plain NewsData.
     */
    public static final Parcelable.Creator<HeadlineData> CREATOR = new Parcelable.Creator<HeadlineData>() {
        @Override
        public HeadlineData createFromParcel(Parcel in) {
            // Uses the NewsData parcel format; a field added there is read here without any
            // change.
            return new HeadlineData(in);
        }

        @Override
        public HeadlineData[] newArray(int size) {
            return new HeadlineData[size];
        }
    };
}

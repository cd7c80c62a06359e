/*
 * Parcelable: writeToParcel writes image and then summary, and the Parcel constructor must read
 * them back in that order.
 */
package com.zalneza.apps.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One photo with its caption; parcelled to the photo viewer as "IMAGES_DATA".
 */
public class Image implements Parcelable {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("summary")
    @Expose
    private String summary;

    public Image() {
    }

    /**
     * Reads in the order writeToParcel writes; swapping these two lines would swap image and
     * caption in the copy.
     */
    protected Image(Parcel in) {
        image = in.readString();
        summary = in.readString();
    }

    @Override
    public int describeContents() {
        // The Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(summary);
    }

    /**
     * Parcelable requires this to build an Image from a Parcel; newArray gives a typed array of
     * the requested size.
     */
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getImage() {
        return image;
    }

    /**
     * Replaces the parsed URL; the new value is what a later parcel carries.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}

/*
 * One block of article text. It can be parsed from JSON by Gson and passed between Android
 * components as a Parcelable, and only the single text field is written to and read from the
 * parcel.
 */
package com.zalneza.apps.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsSubContent implements Parcelable {

    /**
     * The empty-string default only holds for Gson-built instances when the key is missing. The
     * constructors overwrite it, even with null.
     */
    @SerializedName("text")
    @Expose
    private String text = "";

    public NewsSubContent(String text) {
        this.text = text;
    }

    /**
     * Must read fields in the same order writeToParcel writes them. With one string, adding a
     * field means changing both methods together.
     */
    protected NewsSubContent(Parcel in) {
        text = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<NewsSubContent> CREATOR = new Parcelable.Creator<NewsSubContent>() {
        @Override
        public NewsSubContent createFromParcel(Parcel in) {
            return new NewsSubContent(in);
        }

        @Override
        public NewsSubContent[] newArray(int size) {
            return new NewsSubContent[size];
        }
    };

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}

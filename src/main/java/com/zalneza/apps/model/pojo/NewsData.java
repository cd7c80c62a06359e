/*
 * Gson fills the fields from the feed keys, and Parcelable copies them: writeToParcel writes
 * fifteen strings and then two typed lists, and the Parcel constructor reads them back in exactly
 * that order. Any field added to one of the two must be added at the same place in the other.
 * dummy is transient, so Gson skips it and it is not parcelled; a copy made from a Parcel always
 * has it false. HeadlineData and HotTopicNews reuse the protected constructor and declare their
 * own CREATOR.
 */
package com.zalneza.apps.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one news item of the feeds; key holds the paging cursor as decimal text. It is
 * parcelled to the detail page as "NEWS_LIST" and stored whole as a bookmark's JSON.
 */
public class NewsData implements Parcelable {
    @SerializedName("key")
    @Expose
    private String key;
    @SerializedName("content_id")
    @Expose
    private String contentId;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The "thumbnail", "image" and "image_content" keys are three separate strings; none is filled
     * from another.
     */
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("image_content")
    @Expose
    private String imageContent;
    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("time_ago")
    @Expose
    private String timeAgo;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The count arrives and stays as text in a field named countphoto.
     */
    @SerializedName("count_photo")
    @Expose
    private String countphoto;
    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Shares the "images" key with DetailPhoto; each Image is Parcelable, so the list is written
     * with writeTypedList.
     */
    @SerializedName("images")
    @Expose
    private List<Image> newsImages;
    @SerializedName("sub_content")
    @Expose
    private List<NewsSubContent> newsSubContents;
    /**
     * Marks a placeholder page of the headline pager; not part of the JSON or the parcel.
     */
    private transient boolean dummy;

    public NewsData() {
    }

    /**
     * Protected so that subclasses can call super(in). Each readString must match the writeString
     * at the same position; one mismatch shifts every later value.
     */
    protected NewsData(Parcel in) {
        key = in.readString();
        contentId = in.readString();
        url = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        image = in.readString();
        imageContent = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        timeAgo = in.readString();
        type = in.readString();
        countphoto = in.readString();
        author = in.readString();
        published = in.readString();
        content = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a missing list
        // stays null in the copy.
        newsImages = in.createTypedArrayList(Image.CREATOR);
        newsSubContents = in.createTypedArrayList(NewsSubContent.CREATOR);
    }

    @Override
    public int describeContents() {
        // The Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // key is written first; the constructor reads it first too.
        dest.writeString(key);
        dest.writeString(contentId);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeString(image);
        dest.writeString(imageContent);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(timeAgo);
        dest.writeString(type);
        dest.writeString(countphoto);
        dest.writeString(author);
        dest.writeString(published);
        dest.writeString(content);
        // The two lists come last. The constructor reads them back with Image.CREATOR and
        // NewsSubContent.CREATOR, in this order.
        dest.writeTypedList(newsImages);
        dest.writeTypedList(newsSubContents);
    }

    /**
     * Builds a plain NewsData; a subclass needs its own creator to come back as that subclass.
     */
    public static final Parcelable.Creator<NewsData> CREATOR = new Parcelable.Creator<NewsData>() {
        @Override
        public NewsData createFromParcel(Parcel in) {
            return new NewsData(in);
        }

        @Override
        public NewsData[] newArray(int size) {
            return new NewsData[size];
        }
    };

    public String getKey() {
        return key;
    }

    public String getContentId() {
        return contentId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getImage() {
        return image;
    }

    public String getImageContent() {
        return imageContent;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getType() {
        return type;
    }

    /**
     * type is the only parsed field with a setter, so it can be overwritten after parsing.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getCountphoto() {
        return countphoto;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublished() {
        return published;
    }

    public String getContent() {
        return content;
    }

    public List<Image> getNewsImages() {
        return newsImages;
    }

    public List<NewsSubContent> getNewsSubContents() {
        return newsSubContents;
    }

    public boolean isDummy() {
        return dummy;
    }

    /**
     * Lost when the object goes through Gson or a Parcel, since the field is transient.
     */
    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }
}

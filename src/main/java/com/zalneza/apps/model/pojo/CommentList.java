package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one comment. Keys are camelCase like those of the enclosing {@link Comment}.
 */
public class CommentList {
    @SerializedName("fromName")
    @Expose
    private String fromName;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * This is a nested object, not text. It is null when the key is absent, so check getWaktu()
     * before calling getType1().
     */
    @SerializedName("waktu")
    @Expose
    private Waktu waktu;

    public String getFromName() {
        return fromName;
    }

    public String getComment() {
        return comment;
    }

    public Waktu getWaktu() {
        return waktu;
    }

    /**
     * When the comment was posted; type1 is the text shown under it.
     */
    public static class Waktu {
        @SerializedName("type1")
        @Expose
        private String type1;

        public String getType1() {
            return type1;
        }
    }
}

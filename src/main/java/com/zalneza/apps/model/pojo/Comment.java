/*
 * Gson model for a JSON reply that carries a status code, a list of comment entries under the key
 * "commentLists" and a total row count; getters and setters only pass the values through.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Comment {

    @SerializedName("statusCode")
    @Expose
    private int statusCode;
    /**
     * The JSON key is plural while the field is singular. The field stays null until Gson or the
     * setter assigns it, so it is null when the key is missing.
     */
    @SerializedName("commentLists")
    @Expose
    private List<CommentList> commentList = null;
    @SerializedName("totalRows")
    @Expose
    private int totalRows;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public List<CommentList> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentList> commentList) {
        this.commentList = commentList;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }
}

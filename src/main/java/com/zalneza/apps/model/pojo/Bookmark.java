/*
 * Stores one bookmark in Realm, keyed by its contentId string, with an extra int id, a value
 * string and an int flag, all set through the full constructor or the individual setters.
 */
package com.zalneza.apps.model.pojo;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Bookmark  extends RealmObject {

    private int id;
    /**
     * Uniqueness is enforced on contentId rather than id, so two bookmarks may share an id but not
     * a contentId.
     */
    @PrimaryKey
    private String contentId;
    private String value;
    private int flag;

    public Bookmark() {
    }
    public Bookmark(int id, String contentId, String value, int flag) {
        this.id = id;
        this.contentId = contentId;
        this.value = value;
        this.flag = flag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getValue() {
        return value;
    }

    public int getFlag() {
        return flag;
    }
}

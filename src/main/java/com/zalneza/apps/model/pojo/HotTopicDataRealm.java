/*
 * Realm record for a hot topic. It stores an id, a name, a tag name and a type string next to a
 * JSON payload, so the topic's data can be read back from the local database and parsed again.
 */
package com.zalneza.apps.model.pojo;

import io.realm.RealmObject;

public class HotTopicDataRealm extends RealmObject {

    private int topicId;
    private String topicName;
    private String tagName;
    private String type;
    /**
     * Raw JSON text. Parsing it back into objects is left to callers, and Realm only stores the
     * string.
     */
    private String gsonData;

    /**
     * Realm needs this public no-argument constructor to create instances when reading from the
     * database.
     */
    public HotTopicDataRealm() {

    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGsonData() {
        return gsonData;
    }

    public void setGsonData(String gsonData) {
        this.gsonData = gsonData;
    }

}

/*
 * Gson fills the five string fields from the account server's snake_case JSON keys, and each field
 * is read through its own getter. There are no setters, so the values come only from
 * deserialization.
 */
package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One signed-in account as the account server describes it.
 */
public class UserProfile {

    /**
     * Gson leaves a field null when its key is missing from the JSON, so callers should check each
     * value before using it.
     */
    @SerializedName("zalneza_id")
    @Expose
    private String zalnezaId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("url_profile")
    @Expose
    private String urlProfile;

    public String getZalnezaId() {
        return zalnezaId;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUrlProfile() {
        return urlProfile;
    }
}

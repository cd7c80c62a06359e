package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the v1 account calls (register, password reset, confirmation mail).
 */
public class LoginV1 {
    /**
     * A primitive, so it is 0 when the key is missing.
     */
    @SerializedName("status_code")
    @Expose
    private int statusCode;
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("user_profile")
    @Expose
    private List<UserProfile> userProfile;

    public int getStatusCode() {
        return statusCode;
    }

    public List<UserProfile> getUserProfile() {
        return userProfile;
    }
}

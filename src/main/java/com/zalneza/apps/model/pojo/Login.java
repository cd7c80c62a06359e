package com.zalneza.apps.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of login/: the status, the server's message and, when signed in, the profile and its
 * access id.
 */
public class Login {

    /**
     * A primitive, so it is 0 when the key is missing, which can be mistaken for a real code.
     */
    @SerializedName("status_code")
    @Expose
    private int statusCode;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_profile")
    @Expose
    private List<UserProfile> userProfile;
    /**
     * The key is upper-case in the JSON. It stays null when the answer carries no access id.
     */
    @SerializedName("IDACCESS")
    @Expose
    private String iDACCESS;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<UserProfile> getUserProfile() {
        return userProfile;
    }

    public String getIDACCESS() {
        return iDACCESS;
    }
}

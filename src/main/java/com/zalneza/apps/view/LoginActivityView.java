package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.Login;

public interface LoginActivityView {
    void showLoading();

    void hideLoading();

    /**
     * loginType tells the view which sign-in to retry; showErrorOnly carries just a message.
     */
    void showError(String message, int loginType);

    /**
     * photoUrl is the social profile picture, or null after an e-mail sign-in.
     */
    void populateData(Login data, String photoUrl);

    void showErrorOnly(String message);

}

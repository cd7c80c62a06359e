package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.Login;

public interface LoginActivityView {
    void showLoading();

    void hideLoading();

    /**
     * flag lets the caller pick how the error is handled; showErrorOnly carries just a message.
     */
    void showError(String message, int flag);

    /**
     * isEmail is passed as a String, not a boolean.
     */
    void populateData(Login data, String isEmail);

    void showErrorOnly(String message);

}

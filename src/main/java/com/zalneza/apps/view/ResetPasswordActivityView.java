/*
 * Declares a password reset screen's loading, message-bearing error and LoginV1 result callbacks.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.LoginV1;

public interface ResetPasswordActivityView {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void populateData(LoginV1 data);
}

package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.Login;
import com.zalneza.apps.model.pojo.LoginV1;

/**
 * Callbacks for registration, email confirmation and the login that may follow.
 */
public interface RegisterActivityView {
    void showLoading();

    void hideLoading();

    /**
     * loginType is an int code naming the request that failed, not a boolean.
     */
    void showError(String message, int loginType);

    void onSuccessRegister(LoginV1 data);

    void onSuccessConfirmEmail(LoginV1 data);

    void onSuccessLogin(Login data,String photoUrl);
}

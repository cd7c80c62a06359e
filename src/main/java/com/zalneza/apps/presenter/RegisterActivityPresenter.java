/*
 * Drives the sign-up screen's network work: email registration, resending a confirmation mail, and
 * sign-in with Google, Facebook or Twitter account data against the API selected by
 * Config.API_ZALNEZA_ID. Each public method first shows the loading state. It then builds a
 * Retrofit service, enqueues one call and passes that call to addCalls. When the callback runs, it
 * hides the loading state and calls either a success method or showError on the view. Every
 * callback first checks isActivityOkay, so a reply that arrives after the screen closed changes
 * nothing. The integer sent with showError marks the flow: -1 registration, -2 confirmation, 1
 * Facebook, 2 Google, 3 Twitter.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;

import com.zalneza.apps.activity.RegisterActivity;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.apps.model.pojo.Login;
import com.zalneza.apps.model.pojo.LoginV1;
import com.zalneza.apps.view.RegisterActivityView;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import java.util.HashMap;
import java.util.Map;

import bradatra.zalneza.android.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivityPresenter extends BasePresenter<RegisterActivityView, RegisterActivity> {

    public RegisterActivityPresenter(RegisterActivityView view, RegisterActivity context, Activity activity) {
        super.attachView(view, context, activity);
    }

    /**
     * Guards every callback, because a reply can arrive after the activity was closed or started
     * finishing. When it is false the callbacks return without even calling hideLoading.
     */
    private boolean isActivityOkay() {
        return view != null && context != null && !context.isFinishing();
    }

    // A login response without a body, with status 404 or without a user profile counts as failed
    private boolean isFailedRequest(Response<Login> response) {
        // The null body is tested first, so the later getters never run on a missing body. An
        // empty profile list fails just like a null one.
        return response.body() == null || response.body().getStatusCode() == 404
                || response.body().getUserProfile() == null || response.body().getUserProfile().size() == 0;
    }

    /**
     * Sends the sign-up as the multipart map from generateMap, where fullname travels as the
     * first_name part.
     */
    public void registerUserProfile(String password, String email, String fullname) {
        view.showLoading();
        RetrofitInterface apiService =
                URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class);

        Call<LoginV1> call = apiService.registerV1(generateMap(password, email, fullname));
        call.enqueue(new Callback<LoginV1>() {
            @Override
            public void onResponse(Call<LoginV1> call, Response<LoginV1> response) {
                // Nothing below runs for a finishing activity, including hideLoading.
                if (!isActivityOkay()) return;
                LoginV1 loginResponse = response.body();
                view.hideLoading();
                // The branch order matters: the null check must come before the getters. Unlike
                // the social logins, only a null user profile is rejected here, so an empty
                // profile list still reaches onSuccessRegister.
                if (loginResponse == null) {
                    view.showError(activity.getString(R.string.error_register), -1);
                } else if (loginResponse.getStatusCode() == 404) {
                    // Status 404 shows this fixed Indonesian message rather than a string
                    // resource.
                    view.showError("Email telah terdaftar", -1);
                } else if (loginResponse.getUserProfile() == null) {
                    view.showError(activity.getString(R.string.error_register), -1);
                } else {
                    view.onSuccessRegister(loginResponse);
                }
            }

            @Override
            public void onFailure(Call<LoginV1> call, Throwable throwable) {
                if (!isActivityOkay()) return;
                view.hideLoading();
                view.showError(activity.getString(R.string.request_failed), -1);
            }
        });
        addCalls(call);
    }

    /**
     * Asks the server to resend the confirmation mail for email. A null body gives error_send and
     * a 404 gives a fixed Indonesian message. Any other body goes to onSuccessConfirmEmail without
     * any profile check.
     */
    public void sendEmailConfirmation(String email) {
        view.showLoading();
        RetrofitInterface apiService =
                URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class);

        Call<LoginV1> call = apiService.resendConfirmation(email);
        call.enqueue(new Callback<LoginV1>() {
            @Override
            public void onResponse(Call<LoginV1> call, Response<LoginV1> response) {
                if (!isActivityOkay()) return;
                LoginV1 confirmationResponse = response.body();
                view.hideLoading();
                if (confirmationResponse == null) {
                    view.showError(activity.getString(R.string.error_send), -2);
                } else if (confirmationResponse.getStatusCode() == 404) {
                    view.showError("Akun tidak ditemukan", -2);
                } else {
                    view.onSuccessConfirmEmail(confirmationResponse);
                }
            }

            @Override
            public void onFailure(Call<LoginV1> call, Throwable throwable) {
                if (!isActivityOkay()) return;
                view.hideLoading();
                view.showError(activity.getString(R.string.request_failed), -2);
            }
        });
        addCalls(call);
    }

    /**
     * Signs in with Google account data. profilePictureUri is final so the callback can pass the
     * caller's picture, not one from the response, to onSuccessLogin with the body.
     */
    public void loginGooglePlus(final String uid, final String provider, String firstName,
                                String lastName, final String email, final String profilePictureUri) {
        view.showLoading();
        RetrofitInterface apiService =
                URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class);
        Call<Login> call = apiService.loginGooglePlus(uid, provider, firstName, lastName, email,
                profilePictureUri);
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                // If the activity is gone, this test and the next one are both false, so nothing
                // happens. If it is live, a failed response shows error_login with code 2 and
                // returns before onSuccessLogin.
                if (isFailedRequest(response) && isActivityOkay()) {
                    view.hideLoading();
                    view.showError(activity.getString(R.string.error_login), 2);
                    return;
                }
                if (isActivityOkay()) {
                    view.hideLoading();
                    view.onSuccessLogin(response.body(), profilePictureUri);
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable throwable) {
                if (!isActivityOkay()) return;
                view.hideLoading();
                view.showError(activity.getString(R.string.request_failed), 2);
            }
        });
        addCalls(call);
    }

    /**
     * Follows the same flow as loginGooglePlus against the Facebook endpoint, and reports errors
     * with code 1.
     */
    public void loginFacebooktoAPI(final String uid, final String provider, String firstName,
                                   String lastName, final String email, final String profilePictureUri) {
        view.showLoading();
        RetrofitInterface apiService =
                URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class);
        Call<Login> call = apiService.loginFacebook(uid, provider, firstName, lastName, email,
                profilePictureUri);
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if (isFailedRequest(response) && isActivityOkay()) {
                    view.hideLoading();
                    view.showError(activity.getString(R.string.error_login), 1);
                    return;
                }
                if (isActivityOkay()) {
                    view.hideLoading();
                    view.onSuccessLogin(response.body(), profilePictureUri);
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable throwable) {
                if (!isActivityOkay()) return;
                view.hideLoading();
                view.showError(activity.getString(R.string.request_failed), 1);
            }
        });
        addCalls(call);
    }

    /**
     * Follows the same flow for Twitter, but no email is sent. Errors carry code 3.
     */
    public void loginTwittertoAPI(String uid, String provider, String firstName,
                                  String lastName, final String profilePictureUri) {
        view.showLoading();
        RetrofitInterface apiService =
                URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class);
        Call<Login> call = apiService.loginTwitter(uid, provider, firstName, lastName, profilePictureUri);
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if (isFailedRequest(response) && isActivityOkay()) {
                    view.hideLoading();
                    view.showError(activity.getString(R.string.error_login), 3);
                    return;
                }
                if (isActivityOkay()) {
                    view.hideLoading();
                    view.onSuccessLogin(response.body(), profilePictureUri);
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable throwable) {
                if (!isActivityOkay()) return;
                view.hideLoading();
                view.showError(activity.getString(R.string.request_failed), 3);
            }
        });
        addCalls(call);
    }

    /**
     * Builds five parts for registerV1: a fixed provider "email", a fixed type "Register", the
     * password, the email, and the name under first_name. Every key is distinct, so no put
     * overwrites another.
     */
    private Map<String, RequestBody> generateMap(String password, String email, String firstName) {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("provider", generateRequestBody("email"));
        map.put("type", generateRequestBody("Register"));
        map.put("password", generateRequestBody(password));
        map.put("email", generateRequestBody(email));
        map.put("first_name", generateRequestBody(firstName));

        return map;
    }

    private RequestBody generateRequestBody(String value) {
        // Each value goes as a text/plain part, which Retrofit's multipart map expects as
        // RequestBody values.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

}

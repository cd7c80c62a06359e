/*
 * Drives login for an activity, either by email and password or with account data from Google
 * Plus, Facebook or Twitter. Each method shows loading, builds a Retrofit interface on the
 * Config.API_ZALNEZA_ID base and enqueues the login call. While the activity is still usable, it
 * then passes the Login body to populateData or reports an error through showError, with an
 * integer that differs per login path. A body counts as success only if it is non-null, its status
 * code is not 404 and it holds at least one user profile. Each call is handed to the inherited
 * addCalls.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;

import com.zalneza.apps.activity.LoginActivity;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.apps.model.pojo.Login;
import com.zalneza.apps.view.LoginActivityView;
import com.zalneza.lib.controller.Util;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivityPresenter extends BasePresenter<LoginActivityView, LoginActivity>{

    /**
     * The LoginActivity argument is handed to attachView, and isActivityOkay later calls
     * isFinishing on the inherited context.
     */
    public LoginActivityPresenter(LoginActivityView view, LoginActivity context, Activity activity) {
        super.attachView(view, context, activity);
    }

    /**
     * Guards each UI call made from a callback: it is false once the view or context is null or
     * the activity is finishing.
     */
    private boolean isActivityOkay(){
        return view != null && context != null && !context.isFinishing();
    }

    /**
     * Input is checked before any request. The email is tested first, so when both fields fail
     * Util.isNotNull only the email error shows, and nothing is sent.
     */
    public void loginUserProfile(String password, String email){

        if(!Util.isNotNull(email)){
            if(isActivityOkay()){
                view.showErrorOnly(activity.getString(R.string.error_empty_login_email));
            }
            return;
        }else if(!Util.isNotNull(password)){
            if(isActivityOkay()){
                view.showErrorOnly(activity.getString(R.string.error_empty_login_password));
            }
            return;
        }

        // Unlike the social logins, loading is shown here without the isActivityOkay guard.
        view.showLoading();

        // A separate Retrofit interface is built on the Config.API_ZALNEZA_ID base, instead of
        // using the inherited apiStores, so login requests go to that endpoint.
        RetrofitInterface apiLogin = URLManager.getRetrofit(Config.API_ZALNEZA_ID)
                .create(RetrofitInterface.class);

        // The first two arguments are fixed strings sent with every email login. Password comes
        // before email, as in this method's own parameters.
        Call<Login> getLogindata = apiLogin.login("email", "Login", password, email);
        getLogindata.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                // The order of these tests matters: a null body ends the test before getStatusCode
                // or getUserProfile are called. A 404 status, or a null or empty profile list,
                // also counts as failure.
                if((response.body() == null || response.body().getStatusCode() == 404) || (response.body().getUserProfile() == null || response.body().getUserProfile().size() == 0)){
                    if(isActivityOkay()){
                        view.hideLoading();
                        // The server message picks the text shown. A null message gives
                        // request_failed. A message containing "not registered" or "failed", in
                        // any letter case, gives email_password_salah, and one containing
                        // "confirmation email" gives confirm_email_first. Any other message is
                        // shown as sent. For example, "Login Failed" lowercases to "login failed"
                        // and maps to email_password_salah.
                        String msg = response.body() != null ? response.body().getMessage() : null;
                        if(msg == null){
                            msg = activity.getString(R.string.request_failed);
                        }else if(response.body().getMessage().toLowerCase().contains("not registered") || response.body().getMessage().toLowerCase().contains("failed")){
                            msg = activity.getString(R.string.email_password_salah);
                        }else if(response.body().getMessage().toLowerCase().contains("confirmation email")){
                            msg = activity.getString(R.string.confirm_email_first);
                        }
                        // Error path 0 marks email login; Facebook passes 1, Google Plus 2 and
                        // Twitter 3.
                        view.showError(msg, 0);
                    }
                    return;
                }

                if(isActivityOkay()){
                    view.hideLoading();
                    // Email login passes no picture, while the social logins pass the
                    // profilePicture they were given.
                    view.populateData(response.body(), null);
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                if(isActivityOkay()){
                    view.hideLoading();
                    view.showError(activity.getString(R.string.request_failed), 0);
                }
            }
        });
        addCalls(getLogindata);
    }
    /**
     * Google Plus login has no input check, unlike email login. Any unusable body shows the fixed
     * error_login text with path 2.
     */
    public void loginGooglePlus(String userId,
                                String provider,
                                String firstName,
                                String lastName,
                                String email,
                                final String profilePicture
    ){
        if(isActivityOkay()){
            view.showLoading();
        }

        RetrofitInterface apiLogin = URLManager.getRetrofit(Config.API_ZALNEZA_ID)
                .create(RetrofitInterface.class);
        Call<Login> getLogindata = apiLogin.loginGooglePlus(userId, provider, firstName, lastName, email, profilePicture);
        getLogindata.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if(response.body() == null
                        || response.body().getStatusCode() == 404
                        || (response.body().getUserProfile() == null || response.body().getUserProfile().size() == 0)){
                    if(isActivityOkay()){
                        view.hideLoading();
                        view.showError(activity.getString(R.string.error_login), 2);
                    }
                    return;
                }

                if(isActivityOkay()){
                    view.hideLoading();
                    view.populateData(response.body(), profilePicture);
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // A transport failure shows request_failed, which is distinct from the error_login
                // text shown for an unusable body.
                if(isActivityOkay()){
                    view.hideLoading();
                    view.showError(activity.getString(R.string.request_failed), 2);
                }
            }
        });
        addCalls(getLogindata);
    }
    /**
     * Facebook login follows the Google Plus flow, differing only in the API method and in error
     * path 1.
     */
    public void loginFacebooktoAPI(String userId,
                                   String provider,
                                   String firstName,
                                   String lastName,
                                   String email,
                                   final String profilePicture
    ){
        if(isActivityOkay()) {
            view.showLoading();
        }

        RetrofitInterface apiLogin = URLManager.getRetrofit(Config.API_ZALNEZA_ID)
                .create(RetrofitInterface.class);
        Call<Login> getLogindata = apiLogin.loginFacebook(userId, provider, firstName, lastName, email, profilePicture);
        getLogindata.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if(response.body() == null
                        || response.body().getStatusCode() == 404
                        || (response.body().getUserProfile() == null || response.body().getUserProfile().size() == 0)){
                    if(isActivityOkay()){
                        view.hideLoading();
                        view.showError(activity.getString(R.string.error_login), 1);
                    }
                    return;
                }

                if(isActivityOkay()){
                    view.hideLoading();
                    view.populateData(response.body(), profilePicture);
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                if(isActivityOkay()){
                    view.hideLoading();
                    view.showError(activity.getString(R.string.request_failed), 1);
                }
            }
        });
        addCalls(getLogindata);
    }
    /**
     * Twitter login takes no email argument and reports errors with path 3.
     */
    public void loginTwittertoAPI(String userId,
                                  String provider,
                                  String firstName,
                                  String lastName,
                                  final String profilePicture
    ){
        if(isActivityOkay()) {
            view.showLoading();
        }

        RetrofitInterface apiLogin = URLManager.getRetrofit(Config.API_ZALNEZA_ID)
                .create(RetrofitInterface.class);
        Call<Login> getLogindata = apiLogin.loginTwitter(userId, provider, firstName, lastName, profilePicture);
        getLogindata.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                if(response.body() == null
                        || response.body().getStatusCode() == 404
                        || (response.body().getUserProfile() == null || response.body().getUserProfile().size() == 0)){
                    if(isActivityOkay()) {
                        view.hideLoading();
                        view.showError(activity.getString(R.string.error_login), 3);
                    }
                    return;
                }

                if(isActivityOkay()) {
                    view.hideLoading();
                    view.populateData(response.body(), profilePicture);
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                if(isActivityOkay()){
                    view.hideLoading();
                    view.showError(activity.getString(R.string.request_failed), 3);
                }
            }
        });
        addCalls(getLogindata);
    }}

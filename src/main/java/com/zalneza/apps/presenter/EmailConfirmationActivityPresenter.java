/*
 * Asks the ID service, through a Retrofit instance built for Config.API_ZALNEZA_ID, to resend a
 * confirmation email to the given address. Loading is shown while the request runs. A null body
 * shows the send error, a statusCode of 404 in the body shows the account-not-found message, and
 * any other reply goes to populateData. A network failure shows the request-failed message.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;

import com.zalneza.apps.activity.EmailConfirmationActivity;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.apps.model.pojo.LoginV1;
import com.zalneza.apps.view.EmailConfirmationActivityView;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for resending the account confirmation email to the zalneza ID service.
 */
public class EmailConfirmationActivityPresenter extends BasePresenter<EmailConfirmationActivityView,EmailConfirmationActivity> {
    public EmailConfirmationActivityPresenter(EmailConfirmationActivityView view, EmailConfirmationActivity context, Activity activity) {
        super.attachView(view,context,activity);
    }

    private boolean isActivityOkay() {
        // True while both references exist and the activity is not finishing.
        return view != null && context != null && !context.isFinishing();
    }

    public void sendEmailConfirmation(String email) {
        view.showLoading();
        Call<LoginV1> call = URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class).resendConfirmation(email);
        call.enqueue(new Callback<LoginV1>() {
            @Override
            public void onResponse(Call<LoginV1> call, Response<LoginV1> response) {
                // If the activity is finishing, the callback returns before hideLoading, so the
                // view is left as it was.
                if (!isActivityOkay()) {
                    return;
                }
                LoginV1 loginResult = response.body();
                view.hideLoading();
                // Retrofit gives a null body for unsuccessful HTTP replies, so those land here.
                // The 404 test below reads the statusCode field inside a parsed body, not the HTTP
                // status.
                if (loginResult == null ) {
                    view.showError(activity.getString(R.string.error_send));
                } else if (loginResult.getStatusCode() == 404) {
                    view.showError(activity.getString(R.string.akun_tidak_ditemukan));
                }else{
                    view.populateData(loginResult);
                }
            }
            @Override
            public void onFailure(Call<LoginV1> call, Throwable t) {
                if (isActivityOkay()) {
                    view.hideLoading();
                    view.showError(activity.getString(R.string.request_failed));
                }
            }
        });

        //collect calls
        addCalls(call);
    }
}

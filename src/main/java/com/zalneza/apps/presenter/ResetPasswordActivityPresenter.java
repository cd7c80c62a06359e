/*
 * Sends a forgot-password request for an email and reports the outcome to the reset-password view.
 * sendPasswordReset shows loading, enqueues the call on the API chosen by Config.API_ZALNEZA_ID
 * and passes it to addCalls. Its callbacks return at once unless isActivityOkay holds; otherwise
 * they hide loading and call showError or populateData.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;

import com.zalneza.apps.activity.ResetPasswordActivity;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.apps.model.pojo.LoginV1;
import com.zalneza.apps.view.ResetPasswordActivityView;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivityPresenter extends BasePresenter<ResetPasswordActivityView, ResetPasswordActivity> {

    public ResetPasswordActivityPresenter(ResetPasswordActivityView view, ResetPasswordActivity resetPasswordActivity, Activity activity) {
        super.attachView(view, resetPasswordActivity, activity);
    }

    /**
     * This is false once the view or activity is missing or the activity is finishing. The
     * callbacks then skip every view call, hideLoading included.
     */
    private boolean isActivityOkay() {
        return view != null && context != null && !context.isFinishing();
    }

    /**
     * Only the one-argument showError is used here; no flow code is passed.
     */
    public void sendPasswordReset(String email) {
        view.showLoading();
        RetrofitInterface apiService =
                URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class);
        Call<LoginV1> call = apiService.forgotPassword(email);
        call.enqueue(new Callback<LoginV1>() {
            @Override
            public void onResponse(Call<LoginV1> call, Response<LoginV1> response) {
                if (!isActivityOkay()) return;
                LoginV1 forgotResponse = response.body();
                view.hideLoading();
                // A null body goes through showError: with the success-message string after a
                // success status, with request_failed after a failed one. A 404 means the account
                // was not found, and any other body is passed on to populateData.
                if (forgotResponse == null) {
                    view.showError(activity.getString(response.isSuccessful() ? R.string.message_email_sent_success : R.string.request_failed));
                } else if (forgotResponse.getStatusCode() == 404) {
                    view.showError(activity.getString(R.string.akun_tidak_ditemukan));
                } else {
                    view.populateData(forgotResponse);
                }
            }

            @Override
            public void onFailure(Call<LoginV1> call, Throwable throwable) {
                // A transport failure, such as no connection, lands here instead of in onResponse
                // and shows request_failed on a live screen.
                if (!isActivityOkay()) return;
                view.hideLoading();
                view.showError(activity.getString(R.string.request_failed));
            }
        });
        addCalls(call);
    }

}

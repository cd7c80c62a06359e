/*
 * Sends push-registration requests without using the result. Each method builds a new microsite
 * Retrofit through URLManager, creates the AppService proxy and enqueues the call, so it returns
 * at once and the outcome arrives on a background callback.
 */
package com.zalneza.network.retrofit;

import com.zalneza.apps.model.pojo.RegisterPush;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class URLController {
    //REGISTER IMEI BY TOKEN
    public static void registerPushByToken(String token, String imei) {
        Call<RegisterPush> pushCall = URLManager.getRetrofitMicroService().create(AppService.class)
                .registerPushByToken(token, imei);
        // Any HTTP response, whether a success or an error status, ends in onResponse, which does
        // nothing with it; only network or parsing failures reach onFailure, where the stack trace
        // is printed.
        pushCall.enqueue(new Callback<RegisterPush>() {
            @Override
            public void onResponse(Call<RegisterPush> call, Response<RegisterPush> response) {
            }

            @Override
            public void onFailure(Call<RegisterPush> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    //REGISTER IMEI BY OKEZONEID
    public static void registerPushByZalnezaID(String zalnezaId, String imei) {
        Call<RegisterPush> pushCall = URLManager.getRetrofitMicroService().create(AppService.class)
                .registerPushByZalnezaID(zalnezaId, imei);
        pushCall.enqueue(new Callback<RegisterPush>() {
            @Override
            public void onResponse(Call<RegisterPush> call, Response<RegisterPush> response) {
            }

            @Override
            public void onFailure(Call<RegisterPush> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}

/*
 * Declares two Retrofit form posts that register a device for push with push/register.php, one
 * keyed by user ID and one by messaging token. Both send the device identifier as the imei field
 * and parse the JSON reply into RegisterPush.
 */
package com.zalneza.network.retrofit;

import com.zalneza.apps.model.pojo.RegisterPush;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AppService {
    /*REGISTER IMEI BY OKEZONEID*/
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("push/register.php")
    Call<RegisterPush> registerPushByZalnezaID(
            @Field("zalneza_id") String strZalnezaID,
            @Field("imei") String imei
    );

    /*REGISTER IMEI BY TOKEN*/
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("push/register.php")
    Call<RegisterPush> registerPushByToken(
            @Field("gcm_id") String strGCM,
            @Field("imei") String imei
    );
}

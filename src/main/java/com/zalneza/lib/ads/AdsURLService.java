/*
 * Retrofit endpoint: a single GET that returns the ads configuration as an AdsModel, used by
 * AdsController.getInfo.
 */
package com.zalneza.lib.ads;

import com.zalneza.lib.ads.model.AdsModel;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdsURLService {

    /*
    Ads
     */
    @GET("android/info/adsandroid")
    Call<AdsModel> getAds();

}

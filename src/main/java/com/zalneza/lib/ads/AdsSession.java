/*
 * Persists the current AdsModel as Gson JSON under one key in a private SharedPreferences file.
 * AdsController uses it to detect changes and to find media to download. save uses apply, so the
 * in-memory value changes at once and the disk write follows in the background.
 */
package com.zalneza.lib.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.lib.ads.model.AdsModel;
import com.zalneza.lib.controller.AppController;

public class AdsSession {

    public static final String SessionName = "ZalnezaAdsSession";
    public static final String AdsSess = "ZalnezaAds";

    public static void save(AdsModel adsModel) {
        String json = new Gson().toJson(adsModel);

        SharedPreferences sharedPreference = ZalnezaApplication.getContext().getSharedPreferences(AdsSession.SessionName, Context.MODE_PRIVATE);
        SharedPreferences.Editor shareprefeditor = sharedPreference.edit();
        shareprefeditor.putString(AdsSess, json);
        shareprefeditor.apply();
    }

    public static AdsModel load() {
        Gson gson = new Gson();

        SharedPreferences sharedPreference = ZalnezaApplication.getContext().getSharedPreferences(AdsSession.SessionName, Context.MODE_PRIVATE);
        // An empty default, or any value that isNotNull rejects, yields null, as on first run or
        // after clear.
        String ses_json = sharedPreference.getString(AdsSession.AdsSess, "");
        if (AppController.isNotNull(ses_json)) {
            return gson.fromJson(ses_json, AdsModel.class);
        } else {
            return null;
        }
    }

    public static void clear() {
        SharedPreferences sharedPreference = ZalnezaApplication.getContext().getSharedPreferences(AdsSession.SessionName, Context.MODE_PRIVATE);
        SharedPreferences.Editor shareprefeditor = sharedPreference.edit();
        // Removes every key in the ZalnezaAdsSession file, not only the model key.
        shareprefeditor.clear();
        shareprefeditor.apply();
    }

}

/*
 * Builds Retrofit instances that share one lenient Gson converter, each with a new OkHttp client
 * that has 60-second connect, read and write timeouts. Every getter creates a new Retrofit and a
 * new client on each call; they differ only in base URL: the Config services address, a URL
 * supplied by the caller, or URLConfig.MICROSITE_URL. Lenient Gson also accepts slightly malformed
 * JSON, such as unquoted names.
 */
package com.zalneza.network.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalneza.apps.model.pojo.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class URLManager {
    private static final int TIMEOUT = 60;
    public static Gson gson = new GsonBuilder().setLenient().create();

    /**
     * The context argument is unused; the call forwards to getRetrofit(String).
     */
    @Deprecated
    public static Retrofit getRetrofit(String baseUrl, Context appContextAll) {
        return getRetrofit(baseUrl);
    }

    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Config.HTTP + Config.SERVICES_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getClient())
                .build();
    }

    public static Retrofit getRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getClient())
                .build();
    }

    public static Retrofit getRetrofitMicroService() {
        return new Retrofit.Builder()
                .baseUrl(URLConfig.MICROSITE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getClient())
                .build();
    }

    private static OkHttpClient getClient() {
        HttpLoggingInterceptor httpLogging = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, so raising it to BODY turns on logging of
        // requests and responses.
        httpLogging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient().newBuilder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(httpLogging)
                .build();
    }
}

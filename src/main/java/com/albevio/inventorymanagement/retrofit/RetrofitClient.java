/*
 * Lazily created singleton holding one OkHttp client and the Retrofit API proxy built on it. Base
 * URL and other static strings come from native methods in a library loaded first.
 */
package com.albevio.inventorymanagement.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Read timeout 30 seconds, connect timeout 60 seconds.
     */
    final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build();
    static {
            System.loadLibrary("native-lib");
    }

    public static String BASE_URL = BaseUrl();
    public static String IMAGE_BASE_URL = ImageBaseUrl();
    public static String password = password();
    public static String token = token();
    public static String password_Pwd = password_Pwd();
    public static String token_Pwd = token_Pwd();

    /**
     * Lenient Gson tolerates loosely formed JSON in replies.
     */
    Gson gson = new GsonBuilder().setLenient().create();

    private final API myApi = new
            Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
            .create(API.class);


    private static RetrofitClient instance;

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public API getMyApi() {

        return myApi;
    }

    public void cancelAllCalls() {
        if (okHttpClient != null) {
            // Cancels every queued and running call made through this client.
            okHttpClient.dispatcher().cancelAll();
        }
    }


    public static native String BaseUrl();

    public static native String ImageBaseUrl();

    public static native String password();

    public static native String token();

    public static native String password_Pwd();

    public static native String token_Pwd();

}

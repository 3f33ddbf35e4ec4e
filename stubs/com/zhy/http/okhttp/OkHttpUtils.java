// Stand-in for okhttputils 2.x (com.zhy.http.okhttp, 2.6 line), written from the app's callers
// (netconfig/HttpClient, executor/Down, Down1): GETs with query parameters really sent through
// OkHttp 3, callbacks on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils instance;

    private OkHttpClient okHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    /** Makes every later request go through the given client. */
    public static synchronized OkHttpUtils initClient(OkHttpClient okHttpClient) {
        if (instance == null) {
            instance = new OkHttpUtils(okHttpClient);
        } else if (okHttpClient != null) {
            instance.okHttpClient = okHttpClient;
        }
        return instance;
    }

    static OkHttpUtils getInstance() {
        return initClient(null);
    }

    OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }
}

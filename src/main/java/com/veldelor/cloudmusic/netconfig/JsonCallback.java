/*
 * Turns an OkHttpUtils response body into an instance of the class given at construction, using
 * one Gson per callback.
 */
package com.veldelor.cloudmusic.netconfig;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class JsonCallback<T> extends Callback<T> {

    private Gson mGson;
    private Class<T> mClass;

    public JsonCallback(Class<T> clazz) {
        mClass = clazz;
        mGson = new Gson();
    }

    @Override
    public T parseNetworkResponse(Response response, int i) throws IOException {
        try {
            String json = response.body().string();
            return mGson.fromJson(json, mClass);
        } catch (Exception e) {
            e.printStackTrace();
            // Any read or parse failure, malformed JSON included, is rethrown as IOException so
            // the library reports it as an error rather than a result.
            throw new IOException(e);
        }

    }
}

/*
 * Parses an OkHttpUtils response body as JSON into the class passed to the constructor, using a
 * Gson made for each callback. Subclasses still provide the library's remaining callbacks.
 */
package com.dorvanix.cloudmusic.netconfig;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class JsonCallback<T> extends Callback<T> {

    private Gson mGson;
    private Class<T> mClass;//解析数据的方式

    public JsonCallback(Class<T> clz) {
        this.mClass = clz;
        this.mGson = new Gson();
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        try {
            T t = mGson.fromJson(response.body().string(), mClass);
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException(e);
        }
    }
}

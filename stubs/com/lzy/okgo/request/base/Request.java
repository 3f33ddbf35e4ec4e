// Stand-in for OkGo 3.0.x Request (com.lzy.okgo.request.base), written from the app's callers:
// execute sends the GET through OkGo's OkHttpClient and hands every callback to the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * Only the URL and tag reach the OkHttp call; no OkGo cache mode, retry or common headers
     * apply here, and every non-2xx status goes to onError.
     */
    public void execute(final Callback<T> callback) {
        final Request<T, R> request = this;
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
            }
        });
        okhttp3.Request okRequest;
        try {
            okRequest = new okhttp3.Request.Builder().url(url).tag(tag).build();
        } catch (IllegalArgumentException e) {
            deliverError(callback, Response.<T>error(null, e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(okRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, Response.<T>error(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    if (!rawResponse.isSuccessful()) {
                        deliverError(callback, Response.<T>error(rawResponse,
                                new IOException("HTTP " + rawResponse.code())));
                        return;
                    }
                    final Response<T> response = Response.success(callback.convertResponse(rawResponse), rawResponse);
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable e) {
                    deliverError(callback, Response.<T>error(rawResponse, e));
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Response<T> response) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}

/*
 * Static network helpers sharing one OkHttpClient and one lazily built Gson. downloadFile saves a
 * URL to disk asynchronously and relays the outcome to an HttpCallback, and getResposeString
 * fetches a body on the calling thread. genResponseHeader and send only build text or set options,
 * with no network I/O.
 */
package com.veldelor.cloudmusic.netconfig;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {


    public final static OkHttpClient mOkHttpClient = com.veldelor.cloudmusic.api.UserApi.getClient();
    private static Gson gson;


    public static Gson gsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    public static void downloadFile(String Url, String DIR, String FileName, final HttpCallback<File> callback) {
        OkHttpUtils
                .get()
                .url(Url)
                .addParams("time_verify", System.currentTimeMillis() + "")
                .build()
                .execute(new FileCallBack(DIR, FileName) {

                    @Override
                    public void onResponse(File response, int s) {
                        if (callback != null)
                            callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (callback != null)
                            callback.onFail(e);

                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter runs after either success or error, so onFinish follows
                        // whichever of onSuccess or onFail was called.
                        if (callback != null)
                            callback.onFinish();
                    }

                    @Override
                    public void inProgress(float v, long l, int s) {

                    }
                });


    }

    //音频分段响应头
    public static String genResponseHeader(int start, int end, int max) {
        // Content-Length counts both ends: start 0, end 99, max 1000 gives Content-Length: 100 and
        // Content-Range: bytes 0-99/1000, then a blank line that closes the headers.
        StringBuffer range = new StringBuffer();
        range.append("HTTP/1.1 206 Partial Content\r\n");
        range.append("Content-Type: audio/mpeg\r\n");
        range.append("Content-Length: " + (end - start + 1) + "\r\n");
        range.append("Connection: keep-alive\r\n");
        range.append("Accept-Ranges: bytes\r\n");
        range.append(String.format("Content-Range: bytes %d-%d/%d\r\n\r\n", start, end, max));
        return range.toString();
    }


public static HttpURLConnection send(URLConnection conn) {
        // Throws ClassCastException for a non-HTTP connection; sets a 20 s connect timeout and a
        // 60 s read timeout without opening the connection.
        HttpURLConnection httpConn = (HttpURLConnection) conn;
        httpConn.setConnectTimeout(20000);
        httpConn.setReadTimeout(60000);
        return httpConn;
    }

    public static String getResposeString(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            Call call = null;
            call = mOkHttpClient.newCall(request);
            Response response = call.execute();
            if (response.isSuccessful()) {
                // string() reads the full body and closes it; the text is also written to the
                // error log.
                String str = response.body().string();
                Log.e("--lrc-----2", str);
                return str;

            }
            // Reached only for non-2xx responses, which return null, as does any exception.
            response.body().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Bundles static network helpers: a shared OkHttpClient for blocking string fetches and a lazily
 * created Gson. It also has a file download that reports through HttpCallback, a builder for a
 * partial-content reply header, and timeout setup for HttpURLConnection. downloadFile maps
 * OkHttpUtils' response, error and after events onto onSuccess, onFail and onFinish.
 */
package com.dorvanix.cloudmusic.netconfig;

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
    public static final OkHttpClient mOkHttpClient = new OkHttpClient();
    private static Gson gson;

    /**
     * Creates the Gson on the first call and returns that same instance on later calls.
     */
    public static Gson gsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static void downloadFile(String url, String destDir, String fileName,
                                    final HttpCallback<File> callback) {
        // Adds the current time in milliseconds as the time_verify parameter, so each download
        // request URL differs from the previous one.
        OkHttpUtils.get().url(url).addParams("time_verify", System.currentTimeMillis() + "")
                .build().execute(new FileCallBack(destDir, fileName) {
            @Override
            public void onResponse(File file, int i) {
                // A null callback is accepted; every forwarded event checks for null and is
                // skipped if there is no callback.
                if (callback != null) {
                    callback.onSuccess(file);
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                if (callback != null) {
                    callback.onFail(e);
                }
            }

            // Progress updates are dropped because HttpCallback has no method to receive them.
            @Override
            public void inProgress(float progress, long total, int id) {

            }

            @Override
            public void onAfter(int id) {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Builds the header block of an HTTP 206 reply for audio/mpeg, where start and end are
     * inclusive byte offsets. For example, start 0, end 1023 and total 5000 give Content-Length
     * 1024 and Content-Range bytes 0-1023/5000. The trailing blank line ends the header, so body
     * bytes can be written right after it.
     */
    public static String genResponseHeader(int start, int end, int totalLength) {
        StringBuffer buffer = new StringBuffer()
                .append("HTTP/1.1 206 Partial Content").append("\r\n")
                .append("Content-Type: ").append("audio/mpeg").append("\r\n")
                .append("Content-Length: ").append((end - start) + 1).append("\r\n")
                .append("Connection: ").append("keep-alive").append("\r\n")
                .append("Accept-Ranges: ").append("bytes").append("\r\n");
        String contentRange = String.format("bytes %d-%d/%d", start, end, totalLength);
        buffer.append("Content-Range: ").append(contentRange).append("\r\n");
        buffer.append("\r\n");
        return buffer.toString();
    }

    /**
     * Casts to HttpURLConnection, so a non-HTTP connection throws ClassCastException. It sets a
     * 20-second connect timeout and a 60-second read timeout but does not connect or send
     * anything.
     */
    public static HttpURLConnection send(URLConnection urlConnection) {
        HttpURLConnection con = (HttpURLConnection) urlConnection;
        con.setConnectTimeout(20000);
        con.setReadTimeout(60000);
        return con;
    }

    /**
     * Runs a blocking GET on the calling thread through the shared client. It returns the body
     * text on a 2xx status, and null on any other status or on any exception.
     */
    public static String getResposeString(String url) {
        String result = null;
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = mOkHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                result = response.body().string();
                Log.e("--lrc-----2", result);
                return result;
            }
            // On success, string() has already read and closed the body, so only the non-success
            // path closes the response here.
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}

package com.veldelor.cloudmusic.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.veldelor.cloudmusic.base.BaseActivity;
import com.veldelor.cloudmusic.model.NewsResponse;
import com.veldelor.cloudmusic.netconfig.HttpContact;
import com.veldelor.cloudmusic.utils.HandlerCode;
import com.veldelor.cloudmusic.utils.UserUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's requests to its server. Each call runs off the main thread and its reply comes back
 * as a Message on the handler given: what 4002 (success, code 1) or 4001 (any other code, or no
 * reply), with arg1 and arg2 the two request codes and obj a NewsResponse. Uploads answer 4006
 * (one file), 4016 with the tag in arg1 (one tagged file) or 4019 (several files), and 4007 when
 * they fail. The signed-in user's token goes with every request that has none.
 */
public class UserApi {

    /**
     * When set (e.g. http://127.0.0.1:8080), every request goes to this server with its path and
     * query unchanged.
     */
    public static final String SERVER_PROPERTY = "cloudmusic.server";

    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static final Gson gson = new Gson();

    private static OkHttpClient client;

    /**
     * The one OkHttpClient of the app.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String server = System.getProperty(SERVER_PROPERTY);
                    if (!TextUtils.isEmpty(server)) {
                        HttpUrl target = HttpUrl.get(server);
                        HttpUrl url = request.url().newBuilder()
                                .scheme(target.scheme())
                                .host(target.host())
                                .port(target.port())
                                .build();
                        request = request.newBuilder().url(url).build();
                    }
                    return chain.proceed(request);
                }
            }).build();
        }
        return client;
    }

    /**
     * Sends params as a form.
     */
    public static void postMethod(Handler handler, Context context, int code1, int code2, Map<String, ?> params,
                                  String url, BaseActivity activity) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : withToken(params).entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        send(request, handler, HandlerCode.SUCCESS, HandlerCode.FAIL, code1, code2);
    }

    /**
     * Sends params in the query.
     */
    public static void getMethod(Handler handler, Context context, int code1, int code2, Map<String, ?> params,
                                 String url, BaseActivity activity) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : withToken(params).entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        send(request, handler, HandlerCode.SUCCESS, HandlerCode.FAIL, code1, code2);
    }

    public static void uploadOneFile(Context context, String url, File file, Handler handler, BaseActivity activity) {
        MultipartBody.Builder body = multipart();
        body.addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file));
        send(new Request.Builder().url(url).post(body.build()).build(), handler,
                HandlerCode.UPLOAD_FILE_SUCCESS, HandlerCode.UPLOAD_FILE_FAIL, 0, 0);
    }

    /**
     * The tag comes back as arg1 of the reply.
     */
    public static void uploadOneFile(Context context, String url, File file, int tag, Handler handler,
                                     BaseActivity activity) {
        MultipartBody.Builder body = multipart();
        body.addFormDataPart("file", file.getName(), RequestBody.create(FILE_TYPE, file));
        send(new Request.Builder().url(url).post(body.build()).build(), handler,
                HandlerCode.UPLOAD_FILE_SUCCESS1, HandlerCode.UPLOAD_FILE_FAIL, tag, tag);
    }

    public static void uploadFile(Context context, String url, ArrayList<File> files, Handler handler,
                                  BaseActivity activity) {
        MultipartBody.Builder body = multipart();
        for (File file : files) {
            body.addFormDataPart("file[]", file.getName(), RequestBody.create(FILE_TYPE, file));
        }
        send(new Request.Builder().url(url).post(body.build()).build(), handler,
                HandlerCode.UPLOAD_FILE_SUCCESS_MORE, HandlerCode.UPLOAD_FILE_FAIL, 0, 0);
    }

    private static MultipartBody.Builder multipart() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : withToken(null).entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return body;
    }

    /**
     * The params as text, plus the user's token when there is one and the params carry none.
     */
    private static Map<String, String> withToken(Map<String, ?> params) {
        Map<String, String> values = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                values.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        String token = UserUtil.getUserToken();
        if (!TextUtils.isEmpty(token) && !values.containsKey("token")) {
            values.put("token", token);
        }
        return values;
    }

    private static void send(Request request, final Handler handler, final int okWhat, final int failWhat,
                             final int arg1, final int arg2) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply(handler, failWhat, arg1, arg2, new NewsResponse(-1, HttpContact.REQUEST_FAILED));
            }

            @Override
            public void onResponse(Call call, Response response) {
                NewsResponse result = parse(response);
                if (result == null) {
                    reply(handler, failWhat, arg1, arg2, new NewsResponse(-1, HttpContact.REQUEST_FAILED));
                } else {
                    reply(handler, result.getCode() == 1 ? okWhat : failWhat, arg1, arg2, result);
                }
            }
        });
    }

    /**
     * The reply envelope, or null when the answer is not a 2xx JSON object.
     */
    private static NewsResponse parse(Response response) {
        try {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return gson.fromJson(response.body().string(), NewsResponse.class);
        } catch (Exception e) {
            return null;
        } finally {
            response.close();
        }
    }

    private static void reply(Handler handler, int what, int arg1, int arg2, NewsResponse response) {
        Message message = handler.obtainMessage(what, arg1, arg2, response);
        handler.sendMessage(message);
    }
}

// Stand-in for OkGo 3.0.x Response (com.lzy.okgo.model), written from the app's callers.
package com.lzy.okgo.model;

public class Response<T> {

    private T body;
    private okhttp3.Response rawResponse;
    private Throwable exception;

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.rawResponse = rawResponse;
        response.exception = exception;
        return response;
    }

    public T body() {
        return body;
    }

    /** The HTTP status message, or the failure's message when there is no failed HTTP status. */
    public String message() {
        if (exception != null && (rawResponse == null || rawResponse.isSuccessful())) {
            return exception.getMessage();
        }
        return rawResponse == null ? null : rawResponse.message();
    }
}

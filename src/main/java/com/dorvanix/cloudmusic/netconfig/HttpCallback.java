/*
 * Receives the outcome of an asynchronous request. Subclasses must implement onSuccess and onFail,
 * while onFinish does nothing by default.
 */
package com.dorvanix.cloudmusic.netconfig;

public abstract class HttpCallback<T> {
    public abstract void onSuccess(T model);

    public abstract void onFail(Exception e);

    public void onFinish() {

    }

}

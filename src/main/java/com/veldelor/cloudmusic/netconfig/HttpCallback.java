/*
 * Abstract result sink: subclasses must handle success and failure, while onFinish does nothing
 * unless overridden.
 */
package com.veldelor.cloudmusic.netconfig;

public abstract class HttpCallback<T> {


    public abstract void onSuccess(T result);

    public abstract void onFail(Exception e);

    public void onFinish() {
    }

}

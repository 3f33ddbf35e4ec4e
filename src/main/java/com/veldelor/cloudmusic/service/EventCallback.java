/*
 * Generic single-method callback that receives one value of type T when an event is sent.
 */
package com.veldelor.cloudmusic.service;

public interface EventCallback<T> {
    /** 当事件发送的时候 */
    public void onEvent(T data);
}

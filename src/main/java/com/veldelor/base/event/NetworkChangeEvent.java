package com.veldelor.base.event;

/**
 * EventBus event posted on every connectivity broadcast with the current state.
 */
public class NetworkChangeEvent {

    public final boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}

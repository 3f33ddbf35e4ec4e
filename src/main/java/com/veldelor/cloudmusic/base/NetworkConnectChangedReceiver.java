/*
 * Broadcast receiver that checks connectivity through NetWorkHelper on each broadcast, logs the
 * result and posts it on the default EventBus as a NetworkChangeEvent.
 */
package com.veldelor.cloudmusic.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.veldelor.base.control.NetWorkHelper;
import com.veldelor.base.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听有网无网的广播
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean netConnected = NetWorkHelper.isNetConnected(context);
        Log.d("当前网络", "onReceive: 当前网络 " + netConnected);
        // A new event is posted on every broadcast, even when the connected state matches the
        // previous one.
        EventBus.getDefault().post(new NetworkChangeEvent(netConnected));
    }
}

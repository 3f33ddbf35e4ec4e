/*
 * On each broadcast it receives, checks current connectivity and posts the result as a
 * NetworkChangeEvent on the default EventBus.
 */
package com.dorvanix.cloudmusic.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorvanix.base.control.NetWorkHelper;
import com.dorvanix.base.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Connectivity is queried directly here instead of being read from the intent extras.
        boolean netWorkState = NetWorkHelper.isNetConnected(context);
        Log.d("当前网络", "onReceive: 当前网络 "+netWorkState);

        // 通过post的方式，将消息发送出去
        EventBus.getDefault().post(new NetworkChangeEvent(netWorkState));
    }
}

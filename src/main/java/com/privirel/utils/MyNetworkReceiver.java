/*
 * Converts a connectivity broadcast into a bus event: NetworkUtils says whether a network is up,
 * and that answer picks the channel.
 */
package com.privirel.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.privirel.event.EventKeys;

/**
 * 网络变化广播: on each connectivity change posts EventKeys.HAVE_NET or NO_NET on the LiveDataBus.
 */
public class MyNetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = NetworkUtils.isConnected(context);
        // The value posted is that same boolean, and postValue hands it to the observers on the
        // main thread.
        LiveDataBus.get().with(connected ? EventKeys.HAVE_NET : EventKeys.NO_NET).postValue(connected);
    }
}

/*
 * Listens for connectivity-change broadcasts and starts a one-time event sync whenever a network
 * is connected or connecting. EventLogClientLifecycle registers it with the filter from
 * getIntentFilter when the process is created, and unregisters it on destroy. A disconnect is only
 * logged, and a missing ConnectivityManager makes the broadcast a no-op.
 */
package com.quaravex.eventlog.lib.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.quaravex.eventlog.lib.sync.SyncEventManager;

public class EventConnectivityReceiver extends BroadcastReceiver {

    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return intentFilter;
    }

    public EventConnectivityReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, which counts as disconnected.
            boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();

            if (isConnected) {
                // Internet is connected
                Log.i("ConnectivityReceiver", "Connected to the internet");
                // A connecting state also triggers the sync, so the sync may start before the link
                // is fully usable.
                SyncEventManager.startOneTime(context);
            } else {
                // Internet is disconnected
                Log.i("ConnectivityReceiver", "Not connected to the internet");
            }
        }
    }
}

package com.jalnetec.lib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.jalnetec.lib.utils.NetworkUtil;

/**
 * Checks the network on each connectivity change; NetworkUtil shows the notice.
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkUtil.isAvaliable(context);
        }
    }
}

/*
 * Sets up process-wide services for main screens. start registers a network-change receiver with
 * the activity for connectivity broadcasts and adds the Logger's Android adapter once per process.
 * onDestroy unregisters that receiver from the same activity it was registered with.
 */
package com.jalnetec.lib.activity.main;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jalnetec.lib.receiver.NetworkStateChangeReceiver;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

public class BaseMainActivityPresenter implements BaseMainActivityContract.Presenter {

    private final Activity activity;
    private final BaseMainActivityContract.View view;

    public BaseMainActivityPresenter(Activity activity, BaseMainActivityContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
        registerNetworkStateListener();
        initLogger();
    }

    /**
     * A single instance is shared by all main activities; each one registers this same object with
     * itself and later unregisters it.
     */
    private static NetworkStateChangeReceiver networkStateChangeReceiver = new NetworkStateChangeReceiver();

    @Override
    public void registerNetworkStateListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        activity.registerReceiver(networkStateChangeReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Unregistering a receiver that this activity never registered throws, so this relies on
        // start having run first.
        activity.unregisterReceiver(networkStateChangeReceiver);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Static, so Logger's adapter is added once for the process, not once per activity.
     */
    private static boolean loggerReady;

    @Override
    public void initLogger() {
        if (!loggerReady) {
            Logger.addLogAdapter(new AndroidLogAdapter());
            loggerReady = true;
        }
    }
}

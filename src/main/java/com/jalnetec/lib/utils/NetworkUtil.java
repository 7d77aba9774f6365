package com.jalnetec.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnetec.lib.R;

/**
 * A network utility class
 */
public class NetworkUtil {

    /**
     * check the network environment, showing a toast when on mobile data or when no network is available
     *
     * @return true if a network is available
     */
    public static boolean isAvaliable(Context context) {
        // Error starts true; a missing ConnectivityManager or no usable active network leaves it
        // set, so the error toast shows and false is returned.
        boolean error = true;
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                int netType = networkInfo.getType();
                // Mobile data still counts as available; this toast is only a notice.
                if (netType == ConnectivityManager.TYPE_MOBILE)
                    ToastUtils.showShortToast(context, R.string.network_mobile);
                error = false;
            }
        }
        if (error)
            ToastUtils.showShortToast(context, R.string.network_error);
        return !error;
    }
}

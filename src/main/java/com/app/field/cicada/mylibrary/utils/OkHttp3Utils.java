/*
 * Asks the connectivity service whether the default network is connected.
 */
package com.app.field.cicada.mylibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class OkHttp3Utils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkReachable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unreachable.
        return info != null && info.isConnected();
    }
}

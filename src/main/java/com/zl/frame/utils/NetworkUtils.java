/*
 * Reports whether the device has a connected network. It asks the connectivity service, reached
 * through the Application that ZUtils keeps, for the active network.
 */
package com.zl.frame.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zl.frame.utils.use.ZUtils;

/**
 * 网络工具
 */
public class NetworkUtils {

    /**
     * True when the device has a connected network.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) ZUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network this is null, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

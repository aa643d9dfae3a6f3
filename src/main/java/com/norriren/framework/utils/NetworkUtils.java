package com.norriren.framework.utils;

import android.content.Context;

/** Whether the device is on Wi-Fi. */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isWifiConnected(Context context) {
        return "wifi".equals(NetworkUtils2.getNetworkType(context));
    }
}

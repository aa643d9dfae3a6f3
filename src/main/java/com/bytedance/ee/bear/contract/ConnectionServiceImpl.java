/*
 * Asks ConnectivityManager for the active network's capabilities on every call and reduces them to
 * one of three NetworkState codes.
 */
package com.bytedance.ee.bear.contract;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.ss.android.lark.LarkApplication;

/** Tells whether the device is online, and how, from the system's connectivity service. */
public final class ConnectionServiceImpl {
    private static final ConnectionServiceImpl INSTANCE = new ConnectionServiceImpl();

    private ConnectionServiceImpl() {
    }

    public static ConnectionServiceImpl getInstance() {
        return INSTANCE;
    }

    /** The network state now. */
    public NetworkState getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) LarkApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network or no capabilities all end as STATUS_NONE.
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            return new NetworkState(NetworkState.STATUS_NONE);
        }
        // Wifi and ethernet both report STATUS_WIFI. Any other transport, such as cellular,
        // reports STATUS_MOBILE.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return new NetworkState(NetworkState.STATUS_WIFI);
        }
        return new NetworkState(NetworkState.STATUS_MOBILE);
    }

    /** A connection status: none, mobile or wifi (ethernet counts as wifi). */
    public static final class NetworkState {
        public static final int STATUS_NONE = 0;
        public static final int STATUS_MOBILE = 1;
        public static final int STATUS_WIFI = 2;

        private final int status;

        public NetworkState(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Any status other than STATUS_NONE counts as connected, including values outside the
         * three constants, since the constructor does not check them.
         */
        public boolean isConnected() {
            return status != STATUS_NONE;
        }
    }
}

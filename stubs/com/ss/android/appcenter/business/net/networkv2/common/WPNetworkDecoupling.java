// Stand-in for the workplace app center SDK's switch between its own network layer (on) and the
// messenger SDK's HTTP command (off): a plain setting, on by default.
package com.ss.android.appcenter.business.net.networkv2.common;

public final class WPNetworkDecoupling {
    private static volatile boolean decouplingEnabled = true;

    private WPNetworkDecoupling() {
    }

    public static boolean isDecouplingEnabled() {
        return decouplingEnabled;
    }

    public static void setDecouplingEnabled(boolean enabled) {
        decouplingEnabled = enabled;
    }
}

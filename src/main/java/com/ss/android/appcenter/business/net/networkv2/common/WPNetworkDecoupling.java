// The workplace's switch between its own network layer (on) and the messenger SDK's HTTP command
// (off): a feature gate, as the gating service delivers it (FlashFg); off until delivered.
package com.ss.android.appcenter.business.net.networkv2.common;

import com.ss.android.lark.syvoria.FlashFg;

public final class WPNetworkDecoupling {
    /**
     * The feature-gate key, looked up again on every call.
     */
    public static final String KEY_DECOUPLING = "lark.workplace.network_decoupling";

    private WPNetworkDecoupling() {
    }

    public static boolean isDecouplingEnabled() {
        // Not cached: each call asks FlashFg again, so a change to the gate is seen on the very
        // next call.
        return FlashFg.getInstance().isEnabled(KEY_DECOUPLING);
    }
}

/*
 * Gives Java code the interface's default auth type as a static call taking the handler; the
 * answer is the fixed DOCS_ONLY for every handler passed in.
 */
package com.bytedance.ee.bear.jsbridge;

import com.bytedance.ee.bear.jsbridge.auth.BridgeAuthType;

import web.BridgeHandler;

/**
 * The default methods of the bridge handler interface, as static methods that a Java handler calls
 * (the holder that desugaring writes for an interface's default methods).
 */
public final class BridgeHandlerV2$_CC {
    /**
     * Private: the class only carries static methods.
     */
    private BridgeHandlerV2$_CC() {
    }

    /** The interface's default auth type: only the documents' own pages may call the handler. */
    public static BridgeAuthType $default$authType(BridgeHandler<?> handler) {
        return BridgeAuthType.DOCS_ONLY;
    }
}

/*
 * OpenPlatformServices keeps one helper per app context. Its pendingState holds a string value and
 * a callback; both fields are volatile, so a write on one thread is visible to readers on others.
 */
package com.ss.android.lark.openplatform.packagemanager.metapkg;

/** Hands the path of a package ready on the device to the callback waiting for it. */
public class PackageCallbackHelper {
    /** Receives the package path. */
    public interface ValueCallback2 {
        void onError(String value);
    }

    /** The last path made ready, and the callback waiting for one. */
    public static class PendingState {
        public volatile String value;
        public volatile ValueCallback2 callback;
    }

    public final PendingState pendingState = new PendingState();
}

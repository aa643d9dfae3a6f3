/*
 * Default behaviour shared by RequestCallback implementations. It supplies a main-thread handler
 * for delivering results and two error notifications that write only an info log. The logs print
 * the error's toString, which carries its code and message.
 */
package com.ss.android.vc.net.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** What a {@link RequestCallback} does unless it says otherwise. */
public final class RequestCallbackHelper {
    private static final String TAG = "RequestCallback";

    private RequestCallbackHelper() {
    }

    /** A handler on the main thread, where results reach the screens. */
    public static Handler createHandler(RequestCallback<?> callback) {
        // Builds a new Handler on every call, bound to the main looper whichever thread asks.
        return new Handler(Looper.getMainLooper());
    }

    public static void notifyErrorActionInvoked(RequestCallback<?> callback, RequestError error) {
        Log.i(TAG, "error action invoked: " + error);
    }

    public static void notifyErrorPopShown(RequestCallback<?> callback, RequestError error) {
        Log.i(TAG, "error pop shown: " + error);
    }
}

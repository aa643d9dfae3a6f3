/*
 * Static helpers over UDToast. Plain, success and failure texts go straight to UDToast on the
 * caller's thread. The loading toast is held in one static field that is read and written only
 * inside tasks posted to the main looper, so show, update and cancel run in the order they are
 * called.
 */
package com.bytedance.ee.bear.facade.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norriren.component.universe_design.toast.UDToast;

/**
 * The documents' toasts: plain, success and failure texts (with their icons) and one loading
 * toast at a time, which stays until it is cancelled.
 */
public final class Toast {
    /**
     * One minute, so the loading toast stays for up to a minute unless it is cancelled first.
     */
    private static final long LOADING_DURATION = 60_000L;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Main thread only: it is touched solely inside HANDLER tasks.
     */
    private static UDToast loading;

    private Toast() {
    }

    /** The icon that success toasts show. */
    public static int getSuccessIcon() {
        return android.R.drawable.checkbox_on_background;
    }

    private static int getFailureIcon() {
        return android.R.drawable.ic_dialog_alert;
    }

    public static void showText(Context context, CharSequence text) {
        UDToast.show(context, text);
    }

    public static void showText(Context context, int textRes) {
        UDToast.show(context, textRes);
    }

    public static void showSuccessText(Context context, CharSequence text) {
        UDToast.show(context, text, getSuccessIcon());
    }

    public static void showSuccessText(Context context, int textRes) {
        UDToast.show(context, textRes, getSuccessIcon());
    }

    public static void showFailureText(Context context, CharSequence text) {
        UDToast.show(context, text, getFailureIcon());
    }

    public static void showFailureText(Context context, int textRes) {
        UDToast.show(context, textRes, getFailureIcon());
    }

    /** A failure text shown for the given time in milliseconds (zero or less: the default). */
    public static void showFailureText(Context context, CharSequence text, int duration) {
        UDToast.build(context).setText(text).setIcon(getFailureIcon()).setDuration(duration).show();
    }

    /** Shows the loading toast with the text, replacing one that shows. */
    public static void showLoading(Context context, CharSequence text) {
        // Posted even when already on the main thread, so it runs after the current work; a
        // cancelLoading called right after still runs later and cancels the new toast.
        HANDLER.post(() -> {
            if (loading != null) {
                loading.cancel();
            }
            loading = UDToast.build(context).setText(text).setDuration(LOADING_DURATION).show();
        });
    }

    /** Changes the loading toast's text (shows it if none shows). */
    public static void updateLoading(Context context, CharSequence text) {
        // Showing again is how the text changes: the old toast is cancelled and a new one is
        // shown.
        showLoading(context, text);
    }

    public static void cancelLoading() {
        HANDLER.post(() -> {
            if (loading != null) {
                loading.cancel();
                // Cleared so that a second cancel does nothing.
                loading = null;
            }
        });
    }
}

/*
 * Drops repeated taps. onClick is final and forwards to onSingleClick only when the interval has
 * passed since the last forwarded tap.
 */
package com.ss.android.lark.widget.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that counts taps closer together than the interval once: a tap within the
 * interval of the last accepted one is ignored.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    public static final long DEFAULT_INTERVAL_MS = 500L;

    private final long intervalMs;
    private long lastClickTime = -1L;

    public OnSingleClickListener() {
        this(DEFAULT_INTERVAL_MS);
    }

    public OnSingleClickListener(long intervalMs) {
        this.intervalMs = intervalMs;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // The -1 start value lets the first tap through. With 500 ms, taps at 1000, 1300 and 1500
        // forward the first and the third; the ignored tap does not restart the wait.
        if (lastClickTime >= 0 && now - lastClickTime < intervalMs) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}

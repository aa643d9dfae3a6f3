/*
 * Passes the first click and records its time.
 */
package com.bytedance.ee.bear.widgets;

import android.os.SystemClock;
import android.view.View;

/** A click listener that lets through one click in any half second, so double taps act once. */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500L;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        // elapsedRealtime isn't affected by changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        // The zero check lets the first click through. For example, with clicks at 1000, 1300 and
        // 1600 ms, the second is dropped (300 < 500) and the third passes, since the gap is
        // measured from 1000.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    protected abstract void onSafeClick(View v);
}

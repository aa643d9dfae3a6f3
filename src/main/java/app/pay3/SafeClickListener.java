/*
 * Lets doClick run at most once per 500 ms of elapsed time.
 */
package app.pay3;

import android.os.SystemClock;
import android.view.View;

/** A click listener that lets through one click in a short time, so a double tap acts once. */
public abstract class SafeClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A dropped click does not move lastClickTime. With clicks at 1000, 1300 and 1600 ms, the
        // second is dropped and the third passes, 600 ms after the first; a lastClickTime of zero
        // means no click has happened yet.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}

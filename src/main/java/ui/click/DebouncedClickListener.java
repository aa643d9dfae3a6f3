/*
 * Drops clicks that arrive within 1000 ms of uptime of the last accepted click; only accepted
 * clicks update lastClickTime.
 */
package ui.click;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime > 1000) {
            onDebouncedClick(v);
            lastClickTime = now;
        }
    }

    public abstract void onDebouncedClick(View v);
}

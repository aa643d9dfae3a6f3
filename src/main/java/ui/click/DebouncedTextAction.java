/*
 * A title-bar text action that runs onDebouncedAction at most once per 1000 ms of uptime, ignoring
 * taps in between.
 */
package ui.click;

import android.os.SystemClock;
import android.view.View;

import com.ss.android.lark.ui.IActionTitlebar;

public abstract class DebouncedTextAction extends IActionTitlebar.TextAction {
    private long lastActionTime;

    public DebouncedTextAction(String text, int id) {
        super(text, id);
    }

    @Override
    public void performAction(View view) {

        long now = SystemClock.uptimeMillis();
        if (now - lastActionTime > 1000) {
            onDebouncedAction(view);
            // Set only when the action runs, so ignored taps don't extend the wait.
            lastActionTime = now;
        }
    }

    public abstract void onDebouncedAction(View view);
}

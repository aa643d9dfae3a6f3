/*
 * Forwards item clicks to onDebouncedItemClick, skipping any click that arrives within 1000 ms of
 * the last accepted one unless shouldDebounce returns false for it.
 */
package ui.click;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

public abstract class DebouncedItemClickListener implements AdapterView.OnItemClickListener {
    private long lastItemClickTime;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final boolean shouldDebounce = shouldDebounce(parent, view, position, id);

        if (shouldDebounce) {
            long now = SystemClock.uptimeMillis();
            if (now - lastItemClickTime > 1000) {
                onDebouncedItemClick(parent, view, position, id);
                lastItemClickTime = now;
            }
        } else {
            // Clicks that are not debounced pass straight through and leave lastItemClickTime
            // unchanged, so they never delay a later debounced click.
            onDebouncedItemClick(parent, view, position, id);
        }
    }

    public abstract void onDebouncedItemClick(AdapterView<?> parent, View view, int position, long id);

    /**
     * By default every click is debounced; override this to exempt particular positions or views.
     */
    public boolean shouldDebounce(AdapterView<?> parent, View view, int position, long id) {
        return true;
    }
}

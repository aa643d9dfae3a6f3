/*
 * Turns a retry on a load-state view into a refresh call on the given empty-state handler.
 */
package ui.loadstate;

import android.view.View;

import com.bytedance.ee.bear.list.loadstateview.LoadStateView;

public final class LoadStateUtils {
    public static void retry(LoadStateView.EmptyStateHandler handler, View v) {
        handler.onRefresh();
    }
}

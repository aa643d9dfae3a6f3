/*
 * Callbacks for a remote debugging session's connect, disconnect, failure, pause and resume, each
 * given the current activity.
 */
package lifecycle;

import android.app.Activity;

/** Told, with the activity in front, of each state of a remote debugging session. */
public interface ActivityEventHandler {
    void onConnected(Activity activity);

    void onDisconnected(Activity activity);

    void onConnectFailed(Activity activity);

    /** The remote debugger stopped the JS, at a breakpoint. */
    void onPaused(Activity activity);

    void onResumed(Activity activity);
}

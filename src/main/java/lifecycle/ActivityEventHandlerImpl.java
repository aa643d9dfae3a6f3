/*
 * Tracks the debugging session's state and shows a toast for each change. Every callback goes
 * through show, which records the new state and posts the toast onto the activity's UI thread. On
 * a disconnect or a failed connect, the JS core is also stopped after the toast is posted.
 */
package lifecycle;

import android.app.Activity;

import com.bytedance.ee.lark.infra.sandbox.context.IAppContext;
import com.norriren.component.universe_design.toast.UDToast;
import com.ss.android.lark.R;

import vsc.runtime.JsCore;

/**
 * Shows the user the state of the gadget's remote debugging session over the activity in front;
 * once the session ends or cannot start, its socket is closed.
 */
public class ActivityEventHandlerImpl implements ActivityEventHandler {
    /**
     * There is no separate resumed state: resuming puts the state back to CONNECTED.
     */
    public enum State { CONNECTING, CONNECTED, PAUSED, DISCONNECTED, FAILED }

    private final JsCore jsCore;
    private final IAppContext appContext;
    /**
     * Volatile, so that getState called from another thread sees the state the latest callback
     * wrote.
     */
    private volatile State state = State.CONNECTING;

    public ActivityEventHandlerImpl(JsCore jsCore, IAppContext appContext) {
        this.jsCore = jsCore;
        this.appContext = appContext;
    }

    public State getState() {
        return state;
    }

    @Override
    public void onConnected(Activity activity) {
        show(activity, State.CONNECTED, R.string.gadget_remote_debug_connected);
    }

    @Override
    public void onDisconnected(Activity activity) {
        show(activity, State.DISCONNECTED, R.string.gadget_remote_debug_disconnected);
        jsCore.stop();
    }

    @Override
    public void onConnectFailed(Activity activity) {
        show(activity, State.FAILED, R.string.gadget_remote_debug_failed);
        jsCore.stop();
    }

    @Override
    public void onPaused(Activity activity) {
        show(activity, State.PAUSED, R.string.gadget_remote_debug_paused);
    }

    @Override
    public void onResumed(Activity activity) {
        // Shows its own resumed text but returns the state to CONNECTED.
        show(activity, State.CONNECTED, R.string.gadget_remote_debug_resumed);
    }

    private void show(Activity activity, State newState, int textRes) {
        // The state is recorded even when there is no activity or it is finishing; in that case
        // only the toast is skipped.
        state = newState;
        if (activity != null && !activity.isFinishing()) {
            // The toast is posted to the UI thread because callbacks may arrive on another thread.
            // runOnUiThread runs it at once if the caller is already on that thread.
            activity.runOnUiThread(() -> UDToast.show(activity, textRes));
        }
    }
}

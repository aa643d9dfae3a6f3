/*
 * Connects a page to the follow session in both directions. After setStateSender and onAttach, the
 * subclass's listener reports page changes to onStateChange. The throttle then calls pushState,
 * which reads the current state, reports the move through onLocationChanged and sends the state as
 * JSON. Incoming JSON goes through receiveRemoteState to applyState. onDetach cancels the
 * throttle, and a listener that is replaced or detached ignores further changes.
 */
package app.follow;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

/**
 * Joins a followed page to a meeting's follow session. Once attached, the page's local changes
 * are sent as its state (JSON of [T]) to the session's sender, at most once per throttle
 * interval; states the session receives from the presenter are read back into [T] and applied.
 */
public abstract class FollowPresenter<T> {
    /** Where the page's states go: the follow session of the meeting. */
    public interface StateSender {
        void sendState(String stateJson);

        void onUsersClick();
    }

    private static final Gson GSON = new Gson();

    private final Map<String, FollowModuleKey> modules;
    private StateSender sender;
    private ThrottledStateListener stateListener;
    private T lastState;

    protected FollowPresenter(Map<String, FollowModuleKey> modules) {
        // A null map becomes an immutable empty map, so getModules never returns null.
        this.modules = modules == null ? Collections.emptyMap() : modules;
    }

    public Map<String, FollowModuleKey> getModules() {
        return modules;
    }

    public void setStateSender(StateSender sender) {
        this.sender = sender;
    }

    /** Starts following: the page's changes reach the sender from now on. */
    public void onAttach() {
        // The listener is stored before it is bound, so a change fired during bindStateListener
        // already passes the listener's current-listener check.
        stateListener = createStateListener();
        bindStateListener(stateListener);
    }

    /** Stops following; a state still waiting for its throttle is dropped. */
    public void onDetach() {
        if (stateListener != null) {
            stateListener.cancel();
            stateListener = null;
        }
    }

    /** Applies a state the follow session received (JSON of [T]); unreadable JSON is ignored. */
    public void receiveRemoteState(String stateJson) {
        T state;
        try {
            // Gson's parse errors are runtime exceptions, so the catch drops bad JSON. A null
            // string parses to a null state, which still reaches applyState.
            state = GSON.fromJson(stateJson, getStateClass());
        } catch (RuntimeException e) {
            return;
        }
        applyState(state);
    }

    /** Sends the page's state now. */
    public void pushState() {
        // lastState is replaced before onLocationChanged receives the old and new states, so the
        // first push passes null as the old state. The state is read and reported even when no
        // sender is set.
        T state = getCurrentState();
        T previous = lastState;
        lastState = state;
        onLocationChanged(previous, state);
        if (sender != null) {
            sender.sendState(GSON.toJson(state));
        }
    }

    protected abstract ThrottledStateListener createStateListener();

    protected abstract void bindStateListener(ThrottledStateListener stateListener);

    protected abstract Class<T> getStateClass();

    protected abstract void applyState(T state);

    protected abstract T getCurrentState();

    protected abstract void onLocationChanged(T from, T to);

    /** Sends the state on a change, at most once per [intervalMs]; a change inside the interval is sent at its end. */
    public class ThrottledStateListener implements StateChangeListener {
        private final long intervalMs;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private long lastSentAt = -1;
        private boolean pending;
        /**
         * When posted, this runs on the main looper. pushState reads the state at send time, so
         * the newest state goes out rather than the state of the change that scheduled the send.
         */
        private final Runnable send = () -> {
            pending = false;
            lastSentAt = SystemClock.uptimeMillis();
            pushState();
        };

        public ThrottledStateListener(long intervalMs) {
            this.intervalMs = intervalMs;
        }

        @Override
        public void onStateChange() {
            // A change is dropped while a send is pending, because that send will read the newest
            // state. A listener that is no longer the presenter's current one does nothing.
            if (pending || stateListener != this) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // A first change, or one at least an interval after the last send, goes out at once.
            // With an interval of 500 and a last send at 1000, a change at 1600 sends immediately,
            // while one at 1200 posts a send 300 ms later, at 1500.
            if (lastSentAt < 0 || now - lastSentAt >= intervalMs) {
                send.run();
            } else {
                pending = true;
                handler.postDelayed(send, intervalMs - (now - lastSentAt));
            }
        }

        @Override
        public void onUsersClick() {
            if (sender != null) {
                sender.onUsersClick();
            }
        }

        void cancel() {
            pending = false;
            handler.removeCallbacks(send);
        }
    }
}

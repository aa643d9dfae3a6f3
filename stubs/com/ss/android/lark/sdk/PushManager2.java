package com.ss.android.lark.sdk;

import com.bytedance.lark.pb.basic.v1.Command;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the messenger SDK's push receiver: the program registers one listener per push
 * command, and each push the SDK receives from the server is handed to it. No server is
 * reachable here, so only a push handed to {@link #onPush} (by the program or a test) reaches a
 * listener.
 */
public final class PushManager2 {

    /** Takes the pushes of one command. */
    public interface PushListener {
        void onPush(byte[] data, String pushId, boolean isLast, boolean cmdNonWrap);
    }

    private static final PushManager2 INSTANCE = new PushManager2();

    private final ConcurrentHashMap<Command, PushListener> listeners = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Command, String> names = new ConcurrentHashMap<>();

    private PushManager2() {
    }

    public static PushManager2 getInstance() {
        return INSTANCE;
    }

    /** Registers the listener of the command, replacing any one before it. */
    public void register(Command command, PushListener listener) {
        listeners.put(command, listener);
    }

    /** Registers the listener of the command under a name (for the logs). */
    public void registerPush(Command command, String name, PushListener listener) {
        names.put(command, name);
        register(command, listener);
    }

    public void unregister(Command command) {
        listeners.remove(command);
        names.remove(command);
    }

    /** Hands a push of the command to its listener; false when none listens. */
    public boolean onPush(Command command, byte[] data, String pushId) {
        PushListener listener = listeners.get(command);
        if (listener == null) {
            return false;
        }
        listener.onPush(data, pushId, true, false);
        return true;
    }
}

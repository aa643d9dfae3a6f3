package com.norriren.component.blockit;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The block callbacks that asked to hear the blocks' app-wide events (such as updates). */
public final class ListenerRegistry {
    private static final Set<BlockEventCallback> LISTENERS = new CopyOnWriteArraySet<>();

    private ListenerRegistry() {
    }

    public static void register(BlockEventCallback callback) {
        LISTENERS.add(callback);
    }

    public static void unregister(BlockEventCallback callback) {
        LISTENERS.remove(callback);
    }

    /** Tells every registered block that a new version of its package is ready. */
    public static void notifyUpdateReady() {
        for (BlockEventCallback callback : LISTENERS) {
            callback.onUpdateReady();
        }
    }
}

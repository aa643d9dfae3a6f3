/*
 * Passes server pushes about save-to-nut-store and save-to-space-store state to registered
 * PluginEventListener objects on the UI thread. One process-wide instance keeps a listener list
 * per store. Adding or removing a listener goes through ListenerRegistry, whose callbacks register
 * or unregister the matching push command with PushManager2. Each push payload is decoded as a
 * protobuf response, and its message id and numeric state are read on the thread that delivers the
 * push. Every listener in the matching list is then called with them on the UI executor; decode
 * failures are logged and no listener is called.
 */
package storage;

import plugin.install.PluginEventListener;

import com.bytedance.lark.pb.basic.v1.Command;
import com.bytedance.lark.pb.media.v1.PushSaveToNutStoreStateResponse;
import com.bytedance.lark.pb.media.v1.PushSaveToSpaceStoreStateResponse;
import com.norriren.framework.thread.CoreThreadPool;
import com.ss.android.lark.sdk.ListenerRegistry;
import com.ss.android.lark.sdk.PushManager2;
import log3.BearLogger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushStateManager {

    /**
     * Copy-on-write lets the UI-thread loop iterate while listeners are added or removed from any
     * thread, without ConcurrentModificationException; each add or remove copies the backing
     * array.
     */
    private final List<PluginEventListener> nutStoreListeners = new CopyOnWriteArrayList<>();
    private final List<PluginEventListener> spaceStoreListeners = new CopyOnWriteArrayList<>();

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization makes that happen once even under concurrent calls.
     */
    private static class InstanceHolder {
        private static final PushStateManager INSTANCE = new PushStateManager();
    }

    private PushStateManager() {
    }

    public static PushStateManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Only data is read here. Message id and numeric state are copied into locals captured by the
     * posted Runnable, so listeners see values fixed at push time. A null state or malformed bytes
     * throw inside the try and end in the log call, with nothing posted.
     */
    private void dispatchNutStoreState(byte[] data, String datetime, boolean isLast, boolean cmdNonWrap) {
        try {
            PushSaveToNutStoreStateResponse resp = PushSaveToNutStoreStateResponse.ADAPTER.decode(data);
            String messageId = resp.message_id;
            int state = resp.state.getValue();
            CoreThreadPool.getDefault().getUIExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    // Iterates a snapshot of the list taken when the loop starts, so a listener
                    // removed in the meantime may still be called for this push.
                    for (PluginEventListener listener : nutStoreListeners) {
                        listener.onPluginEvent(messageId, state);
                    }
                }
            });
        } catch (Exception e) {
            BearLogger.errorThrowable(e.getMessage(), e);
        }
    }

    public void addNutStoreListener(PluginEventListener listener) {
        // ListenerRegistry gets the list, the listener and a callback that registers the nut-store
        // push handler; when that callback runs is up to ListenerRegistry.
        ListenerRegistry.addListener(nutStoreListeners, listener, new ListenerRegistry.Callback2() {
            @Override
            public void run() {
                PushManager2.getInstance().register(Command.PUSH_SAVE_TO_NUT_STORE_STATE, new PushManager2.PushListener() {
                    @Override
                    public void onPush(byte[] data, String datetime, boolean isLast, boolean cmdNonWrap) {
                        dispatchNutStoreState(data, datetime, isLast, cmdNonWrap);
                    }
                });
            }
        });
    }

    public void addSpaceStoreListener(PluginEventListener listener) {
        ListenerRegistry.addListener(spaceStoreListeners, listener, new ListenerRegistry.Callback2() {
            @Override
            public void run() {
                PushManager2.getInstance().register(Command.PUSH_SAVE_TO_SPACE_STORE_STATE, new PushManager2.PushListener() {
                    @Override
                    public void onPush(byte[] data, String datetime, boolean isLast, boolean cmdNonWrap) {
                        try {
                            // Same decode-then-post path as dispatchNutStoreState, but with the
                            // space-store response type and the space-store list.
                            PushSaveToSpaceStoreStateResponse resp = PushSaveToSpaceStoreStateResponse.ADAPTER.decode(data);
                            String messageId = resp.message_id;
                            int state = resp.state.getValue();
                            CoreThreadPool.getDefault().getUIExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    for (PluginEventListener listener : spaceStoreListeners) {
                                        listener.onPluginEvent(messageId, state);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            BearLogger.errorThrowable(e.getMessage(), e);
                        }
                    }
                });
            }
        });
    }

    public void removeNutStoreListener(PluginEventListener listener) {
        // The callback unregisters the whole nut-store push command rather than one handler, so
        // once it runs, no pushes of that command reach this class.
        ListenerRegistry.removeListener(nutStoreListeners, listener, new ListenerRegistry.Callback2() {
            @Override
            public void run() {
                PushManager2.getInstance().unregister(Command.PUSH_SAVE_TO_NUT_STORE_STATE);
            }
        });
    }

    public void removeSpaceStoreListener(PluginEventListener listener) {
        ListenerRegistry.removeListener(spaceStoreListeners, listener, new ListenerRegistry.Callback2() {
            @Override
            public void run() {
                PushManager2.getInstance().unregister(Command.PUSH_SAVE_TO_SPACE_STORE_STATE);
            }
        });
    }
}

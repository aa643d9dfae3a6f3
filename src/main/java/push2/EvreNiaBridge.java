/*
 * Fans raw push payloads out to a static copy-on-write list of listeners. The bridge hooks into
 * the push source through a single dispatchNative callback, which is registered when the first
 * listener arrives and removed when the last one leaves. Dispatch is dropped while EvreNiaSwitch
 * reports disabled.
 */
package push2;

import evrenia.EvreNiaSwitch;

import com.ss.android.lark.zaltaza.base.ZaltazaLog;
import com.ss.android.lark.zaltaza.push.EvreNia;

import push2.listener.EvreNiaListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EvreNiaBridge {
    private static final List<EvreNiaListener> listeners = new CopyOnWriteArrayList<>();

    public static void registerListener(EvreNiaListener callback) {
        if (callback == null) {
            return;
        }
        if (listeners.contains(callback)) {
            return;
        }

        // The push source is registered only on the empty-to-non-empty transition, and the
        // re-check under the lock keeps two first callers from registering twice.
        if (listeners.isEmpty()) {
            synchronized (listeners) {
                if (listeners.isEmpty()) {
                    EvreNia.dep().registerEvreNia(EvreNiaBridge::dispatchNative);
                }
            }
        }

        listeners.add(callback);
    }

    public static void dispatchNative(byte[] data, String topicName, boolean isKA, boolean isDegrade) {
        if (!EvreNiaSwitch.isEnabled()) {
            ZaltazaLog.logInfoWithTag("Push", "dispatchPush cancel, pushDataEnable = false");
            return;
        }
        // The copy-on-write iterator walks a snapshot, so listeners added or removed during a
        // dispatch do not change the current loop.
        for (EvreNiaListener callback : listeners) {
            callback.onPush(data, topicName, isKA, isDegrade);
        }
    }

    public static void unregisterListener(EvreNiaListener callback) {
        if (callback == null) {
            return;
        }
        listeners.remove(callback);
        if (listeners.isEmpty()) {
            synchronized (listeners) {
                if (listeners.isEmpty()) {
                    EvreNia.dep().unregisterEvreNia();
                }
            }
        }
    }
}

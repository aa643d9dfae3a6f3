/*
 * Singleton that routes decoded push messages to one listener per topic name, held in two maps:
 * one for native callers and one for Flutter callers. Registration validates and resolves each
 * topic, stores its holder under the resolved name, hooks into EvreNiaBridge and
 * TopicSeqIdDispatcher on first use, then subscribes the topics through SubscribeManager. Incoming
 * bytes arrive through the bridge callback, are decoded only while the app is in the foreground,
 * and are offered to both maps by topic name. Unregistration removes entries, unsubscribes topics
 * that neither map still holds, and drops the hooks once both maps are empty.
 */
package push2;

import android.os.SystemClock;
import android.util.Pair;

import com.ss.android.lark.zaltaza.base.AppForegroundMonitor;
import com.ss.android.lark.zaltaza.base.ZaltazaLog;
import com.ss.android.lark.zaltaza.export.push.IEvreNiaDataListener;
import com.ss.android.lark.zaltaza.export.push.IEvreNiaFlutterListener;
import com.ss.android.lark.zaltaza.export.push.Topic;
import com.ss.android.lark.zaltaza.push.model.EvreNiaMessage;
import com.ss.android.lark.zaltaza.push.subscribe.SubscribeManager;
import com.ss.android.lark.zaltaza.push.subscribe.TopicSeqIdDispatcher;
import com.ss.android.lark.zaltaza.push.subscribe.TopicSeqIdListener;

import app.push.apm.PushApmReporter;
import push2.holder.ListenerHolder;
import push2.listener.EvreNiaListener;
import push2.listener.NativePushListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class PushManager2 {
    private static volatile PushManager2 instance;
    private final Object lock = new Object();

    /**
     * Keyed by resolved topic name, so a later registration for the same name replaces the earlier
     * holder and each map keeps at most one listener per topic.
     */
    private final ConcurrentHashMap<String, ListenerHolder<IEvreNiaDataListener<byte[]>>> nativeListeners = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, ListenerHolder<IEvreNiaDataListener<byte[]>>> flutterListeners = new ConcurrentHashMap<>();

    /**
     * Set and cleared together with topicVersionCallback under lock; a non-null value means both
     * hooks are installed.
     */
    private EvreNiaListener pushCallback;
    private TopicSeqIdListener topicVersionCallback;

    private final NativeRegistrar nativeRegistrar = new NativeRegistrar();
    private final FlutterRegistrar flutterRegistrar = new FlutterRegistrar();

    private PushManager2() {}

    public class NativeRegistrar {

    }

    public class FlutterRegistrar {

        public void batchRegisterFlutter(List<Pair<Topic, IEvreNiaFlutterListener>> listeners) {
            if (listeners == null || listeners.isEmpty()) {
                ZaltazaLog.logInfoWithTag("PushManager", "flutter batchRegisterPush, listeners is null or empty");
                return;
            }
            List<ListenerHolder<IEvreNiaDataListener<byte[]>>> pushListenerHolders = new ArrayList<>();
            List<Pair<Topic, IEvreNiaFlutterListener>> pushListenersRealize = new ArrayList<>(listeners);
            // Null listeners and invalid topics are not filtered here; registerListeners drops
            // them through checkListener.
            for (Pair<Topic, IEvreNiaFlutterListener> pair : pushListenersRealize) {
                // The Flutter listener is stored as a byte-array data listener; the cast relies on
                // IEvreNiaFlutterListener being usable as one.
                pushListenerHolders.add(new ListenerHolder<>(pair.first, (IEvreNiaDataListener<byte[]>) pair.second));
            }
            registerListeners(pushListenerHolders, flutterListeners);
        }

        public void batchUnregisterPush(List<Topic> topicList) {
            // checkTopic=true resolves each topic first, so the removal key matches the name it
            // was stored under, e.g. "chat/:id" with id=7 is removed as "chat/7".
            unregisterListeners(topicList, flutterListeners, nativeListeners, true);
        }

        public void registerPush(Topic topic, IEvreNiaFlutterListener iEvreNiaFlutterListener) {
            if (iEvreNiaFlutterListener == null) {
                ZaltazaLog.logErrorWithTag("PushManager", "native registerPush, listener is null, topicName=" + (topic != null ? topic.getTopicName() : ""));
                return;
            }
            // This check only short-circuits; the topic name itself is resolved later in
            // registerListeners.
            if (!TopicUtils.isValidTopic(topic)) {
                return;
            }
            List<Pair<Topic, IEvreNiaFlutterListener>> pushListenersRealize = new ArrayList<>();
            pushListenersRealize.add(new Pair<>(topic, iEvreNiaFlutterListener));
            batchRegisterFlutter(pushListenersRealize);
        }

        public void unregisterAll() {
            // Topics come from stored holders whose names were resolved at registration, so
            // checkTopic=false skips a second resolution.
            unregisterListeners(topicsOf(flutterListeners), flutterListeners, nativeListeners, false);
        }

        public void unregisterPush(Topic topic) {
            if (!TopicUtils.isValidTopic(topic)) {
                return;
            }
            List<Topic> topicList = new ArrayList<>();
            topicList.add(topic);
            batchUnregisterPush(topicList);
        }
    }

    /**
     * Only listeners that pass checkListener are stored and subscribed; if none pass, neither the
     * hooks nor SubscribeManager are touched. The hooks are installed before addTopics, so any
     * push produced once the topics are added already finds the callback in place.
     */
    private void registerListeners(List<ListenerHolder<IEvreNiaDataListener<byte[]>>> pushListeners,
                                   ConcurrentHashMap<String, ListenerHolder<IEvreNiaDataListener<byte[]>>> registerMap) {
        List<Topic> needSubTopics = new ArrayList<>();
        for (ListenerHolder<IEvreNiaDataListener<byte[]>> listenerHolder : pushListeners) {
            if (!checkListener(listenerHolder.getTopic(), listenerHolder.getListener())) {
                continue;
            }
            // checkListener has already rewritten the topic name through resolveTopic, so the key
            // is the resolved name.
            registerMap.put(listenerHolder.getTopic().getTopicName(), listenerHolder);
            needSubTopics.add(listenerHolder.getTopic());
        }
        if (needSubTopics.isEmpty()) {
            return;
        }
        registerLarkListener();
        SubscribeManager.getInstance().addTopics(needSubTopics);
    }

    private void unregisterListeners(List<Topic> topicList, ConcurrentHashMap<String, ListenerHolder<IEvreNiaDataListener<byte[]>>> unregisterMap,
                                     ConcurrentHashMap<String, ListenerHolder<IEvreNiaDataListener<byte[]>>> currentMap, boolean checkTopic) {
        if (topicList == null || topicList.isEmpty()) {
            return;
        }
        List<Topic> needUnsubTopics = new ArrayList<>();
        for (Topic topic : topicList) {
            // A topic that fails validation is skipped, so it is neither removed nor unsubscribed.
            if (checkTopic && !TopicUtils.resolveTopic(topic)) {
                continue;
            }
            unregisterMap.remove(topic.getTopicName());
            // Topics still held by the other map stay subscribed
            if (currentMap.containsKey(topic.getTopicName())) {
                continue;
            }
            needUnsubTopics.add(topic);
        }
        // unregisterLarkListener acts only when both maps are empty; removeTopics is still called
        // with an empty list if every topic was skipped or is still held.
        unregisterLarkListener();
        SubscribeManager.getInstance().removeTopics(needUnsubTopics);
    }

    /**
     * Returns false for a null listener or an invalid topic; otherwise resolveTopic rewrites the
     * name in place and returns true, even if the rewrite itself failed.
     */
    private boolean checkListener(Topic topic, Object listener) {
        if (listener == null) {
            ZaltazaLog.logErrorWithTag("Push", "listener is null, topicName=" + (topic != null ? topic.getTopicName() : "null"));
            return false;
        }
        return TopicUtils.resolveTopic(topic);
    }

    /**
     * The topic name and flags passed by the bridge are ignored; routing uses the topic name
     * decoded from the payload.
     */
    private void onNativePush(byte[] bytes, String topic, boolean isKA, boolean isDegrade) {
        dispatchPush(bytes);
    }

    /**
     * The lookup uses message.topic_name, so the decoded name must equal the resolved name used at
     * registration. A NativePushListener receives the inner content bytes with seq_id and
     * timestamp, while other listeners receive the whole undecoded payload. Listener exceptions
     * are caught and reported as a failed callback with the elapsed time, so a throwing listener
     * does not stop dispatch to the other map.
     */
    private void dispatchToListeners(byte[] data, EvreNiaMessage message,
                                     ConcurrentHashMap<String, ListenerHolder<IEvreNiaDataListener<byte[]>>> registerMap) {
        String topicName = message.topic_name;
        String logInfo = "topicName=" + topicName;
        ListenerHolder listenerHolder = registerMap.get(topicName);
        if (listenerHolder == null) {
            ZaltazaLog.logInfoWithTag("PushManager", "can't find pushListenerHolder, " + logInfo);
        } else if (listenerHolder.getListener() == null) {
            ZaltazaLog.logErrorWithTag("PushManager", "pushListenerHolder's lister is null, " + logInfo);
        } else if (listenerHolder.getListener() instanceof NativePushListener) {
            ZaltazaLog.logInfoWithTag("PushManager", "dispatchPush, pushNativeListener, " + logInfo);
            NativePushListener nativePushListener = (NativePushListener) listenerHolder.getListener();
            // Uptime is monotonic, so the measured callback duration is not skewed by wall-clock
            // changes.
            long start = SystemClock.uptimeMillis();
            try {
                nativePushListener.onPush(message.content.toByteArray(), message.seq_id, message.timestamp);
                PushApmReporter.reportBizCallback(message.topic_type, message.topic_name, true, "push_data", message.timestamp, message.trace_id, SystemClock.uptimeMillis() - start, null);
            } catch (Exception e) {
                PushApmReporter.reportBizCallback(message.topic_type, message.topic_name, false, "push_data", message.timestamp, message.trace_id, SystemClock.uptimeMillis() - start, e.toString());
            }
        } else {
            ZaltazaLog.logInfoWithTag("PushManager", "dispatchPush, pushDataListener, " + logInfo);
            long start = SystemClock.uptimeMillis();
            try {
                ((IEvreNiaDataListener<byte[]>) listenerHolder.getListener()).onPushData(data);
                PushApmReporter.reportBizCallback(message.topic_type, message.topic_name, true, "push_data", message.timestamp, message.trace_id, SystemClock.uptimeMillis() - start, null);
            } catch (Exception e) {
                PushApmReporter.reportBizCallback(message.topic_type, message.topic_name, false, "push_data", message.timestamp, message.trace_id, SystemClock.uptimeMillis() - start, e.toString());
            }
        }
    }

    /**
     * Sends the latest seq id to the holder stored under that name; a map without the topic is
     * skipped silently.
     */
    private void notifyTopicVersion(String topic, long seqId, long timestamp,
                                    ConcurrentHashMap<String, ListenerHolder<IEvreNiaDataListener<byte[]>>> registerMap) {
        ListenerHolder listenerHolder = registerMap.get(topic);
        if (listenerHolder != null) {
            ((IEvreNiaDataListener<byte[]>) listenerHolder.getListener()).onTopicVersionAtLastPush(topic, seqId, timestamp);
        }
    }

    /**
     * Collects the stored Topic objects rather than rebuilding them from keys, which keeps their
     * params and type; a holder removed between keySet and get is skipped by the null check.
     */
    private List<Topic> topicsOf(ConcurrentHashMap<String, ListenerHolder<IEvreNiaDataListener<byte[]>>> currentMap) {
        List<Topic> topicList = new ArrayList<>();
        for (String topicName : currentMap.keySet()) {
            ListenerHolder<IEvreNiaDataListener<byte[]>> listenerHolder = currentMap.get(topicName);
            if (listenerHolder != null) {
                topicList.add(listenerHolder.getTopic());
            }
        }
        return topicList;
    }

    /**
     * Double-checked install: the unlocked null check avoids the lock once the hooks exist, and
     * the second check stops concurrent first registrations from adding duplicate callbacks.
     */
    private void registerLarkListener() {
        if (pushCallback == null) {
            synchronized (lock) {
                if (pushCallback == null) {
                    ZaltazaLog.logInfoWithTag("PushManager", "register Lark Push Listener");
                    PushManager2 that = this;
                    // The bridge holds this exact lambda object, and the same reference must be
                    // passed later to remove it from the bridge's list.
                    pushCallback = (data, topicName, isKA, isDegrade) -> that.onNativePush(data, topicName, isKA, isDegrade);
                    EvreNiaBridge.registerListener(pushCallback);
                    topicVersionCallback = that::onTopicVersion;
                    TopicSeqIdDispatcher.addListener(topicVersionCallback);
                }
            }
        }
    }

    /**
     * Runs after every unregistration and clear; the check under the lock repeats the emptiness
     * test just before the hooks are removed.
     */
    private void unregisterLarkListener() {
        if (!nativeListeners.isEmpty() || !flutterListeners.isEmpty()) {
            return;
        }
        synchronized (lock) {
            if (nativeListeners.isEmpty() && flutterListeners.isEmpty()) {
                ZaltazaLog.logInfoWithTag("PushManager", "unregister Lark Push Listener");
                EvreNiaBridge.unregisterListener(pushCallback);
                pushCallback = null;
                TopicSeqIdDispatcher.removeListener(topicVersionCallback);
                topicVersionCallback = null;
            }
        }
    }

    /**
     * Double-checked creation on the volatile field yields a single instance without locking on
     * later calls.
     */
    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }
        return instance;
    }

    public FlutterRegistrar getFlutterRegistrar() {
        return flutterRegistrar;
    }

    /**
     * Empties both maps without calling removeTopics, so the topics stay subscribed in
     * SubscribeManager; only the hooks are dropped.
     */
    public void clearListeners() {
        nativeListeners.clear();
        flutterListeners.clear();
        unregisterLarkListener();
    }

    /**
     * Pushes are dropped while the app is in the background, before the null check or decoding; a
     * decode failure is logged and reported, and nothing is dispatched for that payload.
     */
    public void dispatchPush(byte[] data) {
        if (!AppForegroundMonitor.isAppInForeground()) {
            ZaltazaLog.logInfoWithTag("PushManager", "dispatchPush cancel, isAppInFront = false");
            return;
        }
        if (data == null) {
            PushApmReporter.reportMessageError("dispatchPush data is null");
            return;
        }
        try {
            // Wall-clock time is used here, unlike the uptime durations, because it is reported
            // alongside the message's own timestamp.
            long current = System.currentTimeMillis();
            EvreNiaMessage message = EvreNiaMessage.ADAPTER.decode(data);
            PushApmReporter.reportMessageArrive(message.topic_type, message.topic_name, current, message.timestamp, message.trace_id);
            dispatchToListeners(data, message, nativeListeners);
            dispatchToListeners(data, message, flutterListeners);
        } catch (Exception e) {
            ZaltazaLog.logErrorWithTagAndThrowable("PushManager", "EvreNiaMessage decode error", e);
            PushApmReporter.reportMessageError(e.toString());
        }
    }

    /**
     * Called through topicVersionCallback and offered to both maps, so a topic name present in
     * both is notified twice.
     */
    public void onTopicVersion(String topic, long pushId, long timestamp) {
        notifyTopicVersion(topic, pushId, timestamp, nativeListeners);
        notifyTopicVersion(topic, pushId, timestamp, flutterListeners);
    }
}

/*
 * Runs one peer-to-peer media session at a time on a dedicated handler thread, driven by signaling
 * updates and by public start and stop calls. Most callbacks and requests are posted to that
 * thread. There they create, replace or tear down the P2PSession together with the current session
 * config, and a new SYN or startSession first stops any existing session. Bookkeeping under
 * stateLock records which screen streams are subscribed and which are active over P2P, and flips
 * the matching RTC screen subscription through the engine as a session starts or stops delivering
 * video. Events reach the P2PEngineEventHandler either immediately on the caller's thread or after
 * processing on the handler thread.
 */
package zaltaza;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.lark.vc.p2p.P2PEngine;
import com.bytedance.lark.vc.p2p.P2PSession;
import com.bytedance.lark.vc.p2p.SignalingChannelManager;
import com.bytedance.sysanix.media.client.IVideoSink;
import com.bytedance.sysanix.media.client.MediaStreamStats;
import com.bytedance.sysanix.media.utils.LogUtil;
import com.bytedance.sysanix.p2p.P2PEngineConfig;
import com.bytedance.sysanix.p2p.P2PMediaSessionInfo;
import com.bytedance.sysanix.p2p.P2PSessionConfig;
import com.bytedance.sysanix.p2p.ZaltaZaMessage;
import com.norriren.share.pb.p2p.SignalChannelMessageExtra;
import com.ss.android.vc.irtc.impl.P2PEngineEventHandler;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class P2PSessionManager extends BaseHandlerThread implements ZaltaZaListener, P2PMediaListener {
    private static final String TAG = "P2PSessionManager";

    private final Context context;
    private final P2PEngineEventHandler eventHandler;
    /**
     * Source ids whose P2P session has delivered a first remote frame and has not been stopped
     * since. Guarded by stateLock.
     */
    private final Set<String> activeStreamIds = new HashSet<>();
    /**
     * Screen stream ids subscribed through updateScreenStreamSubscribeState, cleared by
     * resetScreenStreamSubscribeState. Guarded by stateLock.
     */
    private final Set<String> screenStreamIds = new HashSet<>();
    /**
     * Lock object supplied by the owner. Nothing here synchronizes on it; it is only handed to
     * startSessionInternal as the connection-type argument when a SYN arrives.
     */
    private final Object sessionLock;

    private final String localId;
    private final SignalingChannelManager signalingChannelManager;
    /**
     * Replaced on the handler thread by applyEngineConfig. Its settings, 4K flag and room id feed
     * each session config built from a SYN.
     */
    private P2PEngineConfig engineConfig;

    private P2PSession p2pSession;
    /**
     * Set and cleared together with p2pSession on the handler thread. Null means no session is
     * running.
     */
    private P2PSessionConfig currentSessionConfig;

    private final Object stateLock = new Object();
    private P2PEngine mediaSessionFactory;
    private String rtcRoomId;

    public P2PSessionManager(Context appContext,
                             P2PEngine mediaSessionFactory,
                             P2PEngineConfig config,
                             P2PEngineEventHandler eventHandler,
                             SignalingChannelManager signalingChannelManager,
                             Object sessionLock) {
        this.context = appContext;
        this.mediaSessionFactory = mediaSessionFactory;
        this.engineConfig = config;
        this.rtcRoomId = config.mRtcRoomId;
        this.sessionLock = sessionLock;
        this.eventHandler = eventHandler;
        this.signalingChannelManager = signalingChannelManager;
        this.localId = config.mLocalId;

        // Any work posted before start below creates the handler is dropped by post.
        signalingChannelManager.setListener(this);

        start("VCP2PSessionThread");
    }

    /**
     * Network-detect sessions take no video sink, so the call returns 0 without posting. Otherwise
     * the sink is attached later on the handler thread, and 0 is returned before that happens.
     */
    public int setRemoteVideoSink(String sessionId, IVideoSink sink) {
        if (currentSessionConfig != null && currentSessionConfig.isNetworkDetect) {
            LogUtil.i(TAG, "setRemoteVideoSink id " + sessionId + " sink " + sink + " isNetworkDetect, ignore");
            return 0;
        }
        post(()->applyRemoteVideoSink(sessionId, sink));
        return 0;
    }

    public void startSession(P2PSessionConfig config, Object connectionType) {
        post(()->startSessionInternal(config, connectionType));
    }

    public void stopAll() {
        post(()->stopAllSessions());
    }

    /**
     * Blocks the caller for up to 500 ms while the handler thread stops the current session. The
     * latch is counted down in a finally block, so a stop that throws still ends the wait early.
     * If the thread was already released, post drops the task and the caller waits the full 500
     * ms.
     */
    public void stopAllSync() {
        CountDownLatch latch = new CountDownLatch(1);
        post(()->stopAllSessionsSync(latch));
        try {
            latch.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void stopSessionAsync(String sessionId, String stopReason) {
        post(()->stopSession(sessionId, stopReason));
    }

    /**
     * Destroys the current session and marks its source stream inactive, which may resubscribe the
     * RTC screen stream. The id and reason are only logged, so whichever session is current gets
     * stopped. Every caller in this class runs it on the handler thread.
     */
    public void stopSessionInternal(String sessionId, String stopReason) {
        LogUtil.i(TAG, "stopP2PSessionInternal " + sessionId + ", reason " + stopReason);

        if (p2pSession != null) {
            p2pSession.destroy();
            p2pSession = null;
        }

        if (currentSessionConfig != null) {
            updateStreamState(currentSessionConfig.mSourceId, false);
            currentSessionConfig = null;
        }
    }

    public void updateEngineConfig(P2PEngineConfig config) {
        post(()->applyEngineConfig(config));
    }

    /**
     * Runs directly on the caller's thread and passes the flag to setLowFpsMode. Does nothing when
     * there is no session.
     */
    public void setSessionMuted(boolean muted) {
        if (p2pSession != null)
            p2pSession.setLowFpsMode(muted);
    }

    /**
     * Runs directly on the caller's thread and does nothing when there is no session.
     */
    public void setRemoteStreamPriority(String streamId, int volume) {
        if (p2pSession != null)
            p2pSession.updateRtcScreenStreamAudioVolume(streamId, volume);
    }

    @Override
    public void onVideoFrameStall(String sessionId, String peerId, int trackId) {
        LogUtil.i(TAG, "onP2PMediaSessionVideoFrameStall session " + sessionId + ", " + trackId);
        eventHandler.onP2PVideoFrameStall(sessionId,peerId, trackId);
    }

    /**
     * Records the subscription change, posts it to the session, then reports whether the stream is
     * active over P2P. Example: unsubscribing removes the id from screenStreamIds before
     * updateStreamState(id, false), so no RTC resubscribe is issued and the result is always
     * false. Subscribing returns true only if a first frame for that source has already arrived.
     * updateStreamState re-enters stateLock, which Java monitors allow.
     */
    public boolean updateScreenStreamSubscribeState(String streamId, boolean subscribe) {
        synchronized (stateLock) {
            if (subscribe) {
                LogUtil.i(TAG, "updateScreenStreamSubscribeState add " + streamId);
                screenStreamIds.add(streamId);
            } else {
                LogUtil.i(TAG, "updateScreenStreamSubscribeState remove " + streamId);
                screenStreamIds.remove(streamId);
                updateStreamState(streamId, false);
            }

            post(()->applyScreenSubscription(streamId, subscribe));

            return activeStreamIds.contains(streamId);
        }
    }

    /**
     * Forwarded immediately on the calling thread without touching session state, as are the SEI,
     * RTT and weak-network callbacks below.
     */
    @Override
    public void onP2PMediaStats(String sessionId, String rtcRoomId, MediaStreamStats stats) {
        eventHandler.onP2PMediaStats(sessionId,rtcRoomId, stats);
    }

    /**
     * Filters on the caller's thread: nothing is forwarded when there is no session or the session
     * is network-detect. Otherwise the owner is notified at once, and the state change is handled
     * later on the handler thread.
     */
    @Override
    public void onP2PMediaSessionInfoUpdate(String sessionId, P2PMediaSessionInfo sessionInfo) {
        if (currentSessionConfig == null || currentSessionConfig.isNetworkDetect) {
            return;
        }
        eventHandler.onP2PMediaSessionInfoUpdate(sessionInfo);
        post(()->handleMediaSessionInfoUpdate(sessionInfo, sessionId));
    }

    @Override
    public void onSignalChannelExtra(SignalChannelMessageExtra extra) {
        post(()->handleSignalChannelExtra(extra));
    }

    /**
     * The three values pass through in order to the session's onP2PMediaMessage.
     */
    @Override
    public void onRelayMessage(String sessionId, String rtcRoomId, String msg) {
        post(()->forwardSignalingMessage(sessionId,rtcRoomId, msg));
    }

    @Override
    public void onP2PFirstRemoteVideoFrame(String sessionId, String rtcRoomId, String msg, int width, int height) {
        post(()->handleFirstRemoteVideoFrame(sessionId,rtcRoomId, msg, width, height));
    }

    @Override
    public void onSEIMessageReceived(String sessionId, String rtcRoomId, String sei_label, String sei_msg, ByteBuffer sei_data) {
        eventHandler.onSEIMessageReceived(sessionId, rtcRoomId, sei_label, sei_msg, sei_data);
    }

    @Override
    public void onP2PMediaSessionRtt(String thisId, String sourceId, int rtt) {
        LogUtil.i(TAG, "onP2PMediaSessionRtt session " + thisId + ", " + rtt);
        eventHandler.onP2PMediaSessionRtt(thisId,sourceId, rtt);
    }

    @Override
    public void onZaltaZaInfoUpdate(ZaltaZaMessage signalingInfo) {
        post(()->handleSignalingInfoUpdate(signalingInfo));
    }

    @Override
    public void onP2PWeakNetworkDetected(String thisId, String sourceId, boolean local_is_weak_network, int turnup, int turndown, int rtt) {
        eventHandler.onP2PWeakNetworkDetected(thisId,sourceId, local_is_weak_network, turnup, turndown, rtt);
    }

    /**
     * Only quits the handler thread through the base class. Queued tasks are discarded, and this
     * call does not destroy a running session.
     */
    @Override
    public void release() {
        super.release();
    }


    private void forwardSignalingMessage(String msg, String rtc_room_id, String rtc_user_id) {
        if (p2pSession != null)
            p2pSession.onP2PMediaMessage(msg, rtc_room_id, rtc_user_id);
    }

    /**
     * The first argument carries the session id from onP2PFirstRemoteVideoFrame, and frames from
     * any session other than the current one are ignored. On a match the source stream is marked
     * active, which may unsubscribe the RTC screen stream, before the owner is told.
     */
    private void handleFirstRemoteVideoFrame(String msg, String rtc_room_id, String rtc_user_id, int width, int height) {
        LogUtil.i(TAG, "onP2PMediaSessionFirstRemoteVideoFrame sessionId " + msg);
        if (currentSessionConfig == null) {
            LogUtil.i(TAG, "onP2PMediaSessionFirstRemoteVideoFrame mCurrentSessionConfig is null, ignore");
            return;
        }

        if (!TextUtils.equals(msg, currentSessionConfig.mSessionId)) {
            LogUtil.i(TAG, "onP2PMediaSessionFirstRemoteVideoFrame sessionId: " + msg + ", mismatch current sessionId: " + currentSessionConfig.mSessionId);
            return;
        }

        updateStreamState(currentSessionConfig.mSourceId, true);
        eventHandler.onP2PFirstRemoteVideoFrame(msg, rtc_room_id, rtc_user_id, width, height);
    }

    /**
     * Acts only on updates whose session id matches the current session. SwitchToRTC signals a
     * switch to the peer and then stops the session. ICE disconnect or failure stops the session
     * without signaling.
     */
    private void handleMediaSessionInfoUpdate(P2PMediaSessionInfo info, String sessionId) {
        LogUtil.i(TAG, "onP2PMediaSessionInfoUpdate " + info);
        String infoSessionId = info.mSessionId;
        if (infoSessionId == null) {
            LogUtil.i(TAG, "onP2PMediaSessionInfoUpdate invalid session id");
            return;
        }
        if (currentSessionConfig == null) {
            LogUtil.i(TAG, "onP2PMediaSessionInfoUpdate, mCurrentSessionConfig is null");
            return;
        }

        if (!infoSessionId.equals(currentSessionConfig.mSessionId)) {
            LogUtil.i(TAG, "onP2PMediaSessionInfoUpdate, mCurrentSessionConfig " + currentSessionConfig + ", media session " + info);
            return;
        }

        if (info.mState == P2PMediaSessionInfo.P2PMediaSessionState.kMediaSessionSwitchToRTC) {
            // The peer is told before the local teardown, using the callback's session id and the
            // peer and failure reason from the info.
            signalingChannelManager.sendSwitchAsync(sessionId, info.mPeerId, info.mFailureReason);
            stopSessionInternal(info.mSessionId, info.mFailureReason);
        }

        // This is not an else-if, but mState holds a single value, so each update stops the
        // session at most once.
        if (info.mState == P2PMediaSessionInfo.P2PMediaSessionState.kMediaSessionICEDisconnected
                || info.mState == P2PMediaSessionInfo.P2PMediaSessionState.kMediaSessionICEFailure)
            stopSessionInternal(info.mSessionId, info.mFailureReason);
    }

    private void handleSignalChannelExtra(SignalChannelMessageExtra extra) {
        if (p2pSession == null || extra.user_id == null)
            return;

        // Only extras with type 0 and a non-null network flag update the session, keyed by the
        // extra's user id.
        if (extra.type != null && extra.type == 0 && extra.is_rtc_network_normal != null)
            p2pSession.updateSourceNetwork(extra.user_id, extra.is_rtc_network_normal);
    }

    /**
     * A SYN starts a new client-role session. Bye, Disconnect and Send_Switch stop the current
     * session when the ids match. Every path except the two ignored-SYN returns ends by forwarding
     * the message to the owner, including states not handled here.
     */
    private void handleSignalingInfoUpdate(ZaltaZaMessage signalingInfo) {
        LogUtil.i(TAG, "onZaltaZaInfoUpdate " + signalingInfo.toString());

        ZaltaZaMessage.SignalingState signalingState = signalingInfo.state;
        if (signalingState == ZaltaZaMessage.SignalingState.Received_SYN) {
            //Create new P2PSession
            if (currentSessionConfig != null) {
                // While a session runs, a network-detect SYN and a repeated SYN for the current id
                // are both dropped, and either return also skips the owner notification. Example:
                // with session A current, a SYN for B stops A with reason newSessionIncoming and
                // then starts B.
                if (signalingInfo.isNetworkDetect) {
                    LogUtil.i(TAG, "onZaltaZaInfoUpdate received network detect message,but already in session " + currentSessionConfig.mSessionId + ",ignore");
                    return;
                } else if (TextUtils.equals(signalingInfo.sessionId, currentSessionConfig.mSessionId)) {
                    LogUtil.i(TAG, "onZaltaZaInfoUpdate received ack with duplicate session id " + currentSessionConfig.mSessionId + ",ignore");
                    return;
                }
                LogUtil.i(TAG, "onZaltaZaInfoUpdate stop old session " + currentSessionConfig.mSessionId);
                stopSessionInternal(currentSessionConfig.mSessionId, "newSessionIncoming");
            }

            // Starts from the signaling message and engine settings, then overrides or adds the
            // peer, source, relay, retry and room values below. This side always takes the client
            // role here.
            P2PSessionConfig sessionConfig = new P2PSessionConfig(signalingInfo, engineConfig.mSettings);
            sessionConfig.role = P2PSessionConfig.ClientRole.kClient;
            sessionConfig.mLocalId = localId;
            sessionConfig.mPeerId = signalingInfo.peerId;
            sessionConfig.mSourceId = signalingInfo.sourceId;
            if (sessionConfig.shareType != null)
                sessionConfig.shareType = ShareTypeConverter.convertShareType(signalingInfo.shareType);

            sessionConfig.isRelay = signalingInfo.isRelay;
            sessionConfig.isRelayServer = signalingInfo.isRelayServer;
            sessionConfig.support4K = engineConfig.mSupport4K;
            sessionConfig.mConnectionRetryTimes = signalingInfo.connectionRetryTimes;
            sessionConfig.rtcRoomId = engineConfig.mRtcRoomId;
            sessionConfig.isNetworkDetect = signalingInfo.isNetworkDetect;

            LogUtil.i(TAG, "onZaltaZaInfoUpdate start session " + sessionConfig);

            // currentSessionConfig is null at this point, so createP2PSession stops nothing
            // further. The owner's session lock is passed as the connection-type argument.
            startSessionInternal(sessionConfig, sessionLock);
        } else if (signalingState == ZaltaZaMessage.SignalingState.Received_Bye
                || signalingState == ZaltaZaMessage.SignalingState.Disconnect){
            // Comparing ids keeps a late Bye or Disconnect for an earlier session from tearing
            // down the current one.
            if (currentSessionConfig != null && signalingInfo.sessionId.equals(currentSessionConfig.mSessionId)) {
                LogUtil.i(TAG, "onZaltaZaInfoUpdate stop session " + currentSessionConfig.mSessionId);
                stopSessionInternal(signalingInfo.sessionId, "ReceivedBye/Disconnect");
            } else {
                LogUtil.i(TAG, "onZaltaZaInfoUpdate ignore out-date session " + signalingInfo.sessionId);
            }
        } else if (signalingState == ZaltaZaMessage.SignalingState.Send_Switch) {
            if (currentSessionConfig != null && signalingInfo.sessionId.equals(currentSessionConfig.mSessionId)) {
                LogUtil.i(TAG, "onZaltaZaInfoUpdate stop session " + currentSessionConfig.mSessionId);
                // The switch reason is appended to the stop reason so it shows in the stop log.
                stopSessionInternal(signalingInfo.sessionId, "ReceivedSwitch-" + signalingInfo.switchReason);
            } else {
                LogUtil.i(TAG, "onZaltaZaInfoUpdate ignore out-date session " + signalingInfo.sessionId);
            }
        }

        eventHandler.onZaltaZaInfoUpdate(signalingInfo);
    }

    private void applyRemoteVideoSink(String sessionId, IVideoSink sink) {
        if (p2pSession == null) {
            LogUtil.i(TAG, "setRemoteVideoSink id " + sessionId + " sink " + sink + " mP2PSession is null");
            return;
        }

        LogUtil.i(TAG, "SetRemoteVideoSink id " + sessionId + " sink " + sink);
        p2pSession.setRemoteVideoSink(sessionId, sink);
    }

    /**
     * connectionType reaches P2PSession.create unchanged.
     */
    private void startSessionInternal(P2PSessionConfig config, Object connectionType) {
        createP2PSession(config, connectionType);
    }

    private void stopAllSessions() {
        if (currentSessionConfig != null) {
            stopSessionInternal(currentSessionConfig.mSessionId, "stopAll");
        }
    }

    private void stopAllSessionsSync(CountDownLatch countDownLatch) {
        try {
            if (currentSessionConfig != null) {
                stopSessionInternal(currentSessionConfig.mSessionId, "stopAllSync");
            }

        } finally {
            countDownLatch.countDown();
        }
    }

    private void stopSession(String sessionId, String stopReason) {
        stopSessionInternal(sessionId, stopReason);
    }

    private void applyEngineConfig(P2PEngineConfig config) {
        LogUtil.i(TAG, "updateEngineConfig " + config.mSettings);
        engineConfig = config;
    }

    private void applyScreenSubscription(String streamId, boolean subscribe) {
        if (p2pSession != null) {
            p2pSession.updateOriginalSubState(streamId, subscribe);
        }
    }

    /**
     * Stops any current session first, so at most one session exists. The new session is told
     * whether its source is a subscribed screen stream, as checked at creation time.
     */
    private void createP2PSession(P2PSessionConfig sessionConfig, Object connectionType) {
        if (currentSessionConfig != null) {
            stopSessionInternal(currentSessionConfig.mSessionId, "newSessionStart");
        }
        this.currentSessionConfig = sessionConfig;
        p2pSession = P2PSession.create(context, this, signalingChannelManager, sessionConfig, connectionType, (screenStreamIds.contains(sessionConfig.mSourceId)));
    }

    /**
     * Keeps activeStreamIds in step and toggles the RTC subscription only for subscribed screen
     * streams. Becoming active calls subscribeRtcScreenStream with false as the last argument, and
     * becoming inactive calls it with true. Ids that were never subscribed are only logged.
     */
    private void updateStreamState(String streamId, boolean active) {
        synchronized (stateLock) {
            LogUtil.i(TAG, "updateStreamState " + streamId + ", active " + active);
            if (active) {
                activeStreamIds.add(streamId);
                if (screenStreamIds.contains(streamId)) {
                    LogUtil.i(TAG, "updateStreamState and unsubscribe rtc stream " + streamId);
                    mediaSessionFactory.subscribeRtcScreenStream(streamId, true, false);
                } else {
                    LogUtil.i(TAG, "updateStreamState and unsubscribe rtc stream. unknown id: " + streamId);
                }
            } else {
                activeStreamIds.remove(streamId);
                if (screenStreamIds.contains(streamId)) {
                    LogUtil.i(TAG, "updateStreamState and (re)subscribe rtc stream " + streamId);
                    mediaSessionFactory.subscribeRtcScreenStream(streamId, true, true);
                } else {
                    LogUtil.i(TAG, "updateStreamState and (re)subscribe rtc stream. unknown id: " + streamId);
                }
            }
        }
    }

    /**
     * Clears the subscriptions only; activeStreamIds is kept, and nothing is sent to the session
     * or the engine.
     */
    public void resetScreenStreamSubscribeState() {
        synchronized (stateLock) {
            LogUtil.i(TAG, "resetScreenStreamSubscribeState " + screenStreamIds);
            screenStreamIds.clear();
        }
    }
}

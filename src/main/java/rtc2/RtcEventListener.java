/*
 * Callback contract for call-engine events: join and connection state, user presence and mute,
 * devices, first frames, stream add and remove, messages, per-stream and whole-call statistics,
 * audio frames, and media player and proxy state. Every method is abstract with no default, so
 * each implementer must supply all of them, and adding a method breaks every existing
 * implementation. Payloads are mostly String ids, int states and errors, and ByteBuffer binary
 * data.
 */
package rtc2;

import com.ss.android.vc.irtc.LocalProxyError;
import com.ss.android.vc.irtc.LocalProxyState;
import com.ss.android.vc.irtc.LocalProxyType;
import com.ss.android.vc.irtc.RtcAudioVolumeInfo;
import com.ss.android.vc.irtc.RtcPlayerError;
import com.ss.android.vc.irtc.RtcPlayerState;
import com.ss.android.vc.irtc.StreamSycnInfoConfig;
import com.ss.android.vc.irtc.VcByteStream;

import java.nio.ByteBuffer;

import org.json.JSONException;

public interface RtcEventListener {

    /**
     * Join and rejoin share one shape, channel id then user id, so swapping the two Strings still
     * compiles.
     */
    void onJoinChannelSuccess(String channelId, String uid);

    void onRejoinChannelSuccess(String channelId, String uid);

    void onError(int error);

    void onAudioDeviceStateChanged(int deviceID, int deviceState);

    void onVideoDeviceStateChanged(int deviceId, int deviceState);

    void onAudioDeviceWarning(int deviceID, String deviceName, int warning);

    void onAudioRecordTestVolume(int volume);

    void onAudioPlaybackTestVolume(int volume);

    void onConnectionLost();

    void onConnectionLostUser();

    void onConnectionInterrupted();

    void onUserJoined(String uid);

    /**
     * Unlike onUserJoined, this callback adds an int reason code.
     */
    void onUserOffline(String uid, int reason);

    void onUserMuteAudio(String uid, boolean muted);

    void onUserMuteVideo(String uid, boolean muted);

    void onLogout(int error);

    void onLoginResult(String uid, int error, int elapsed);

    /**
     * Carries per-speaker entries as an array plus a separate aggregate int.
     */
    void onAudioVolumeIndication(RtcAudioVolumeInfo[] volumeInfos, int totalVolume);

    void onRemoteScreenAudioVolume(RtcAudioVolumeInfo audioVolumeInfo);

    void onFirstLocalAudioFrame();

    void onFirstLocalVideoFrame(int width, int height);

    void onFirstRemoteAudioFrame(String uid);

    void onFirstRemoteVideoFrame(String streamId, int width, int height);

    void onFirstRemoteScreenFrame(String streamId, int width, int height);

    void onLeaveChannel();

    void onLocalAudioStateChanged(int state, int err);

    void onLocalVideoStateChanged(int state, int err);

    /**
     * Local quality arrives as a single RtcLocalNetworkQuality, while remote users arrive together
     * as a RemoteNetworkQuality array.
     */
    void onNetworkQuality(RtcLocalNetworkQuality localNetworkQuality, RemoteNetworkQuality[] remoteUserNetworkQualities);

    void onNetworkTypeChanged(int netType);

    void onNetworkBandwidthEstimation(int targetBw, int minBw, int transmitBw, int bandwidthThreshold);

    /**
     * Takes an extra int videoSourceType that the first-frame callbacks lack; those callbacks
     * split video and screen into separate methods instead.
     */
    void onRemoteVideoSizeChanged(String streamId, int width, int height, int videoSourceType);

    void onUserEnableLocalVideo(String streamId, boolean enabled);

    void onRtcVideoSinkResumed(String bytesPerSample);

    void onScreenStreamAdd(VcByteStream videoStream, String userId);

    void onScreenStreamRemove(String userId, String streamId);

    void onStreamSubscribed(int code, String userId, boolean enabled, boolean videoMute);

    void onStreamAdd(VcByteStream videoStream, String userId);

    void onStreamRemove(String streamId, String userId, int reasonCode);

    void onUserBinaryMessageReceived(String data, ByteBuffer csData2);

    void onRoomBinaryMessageReceived(ByteBuffer digest);

    void onSEIMessageReceived(String userId, String streamId, boolean videoType, ByteBuffer duration);

    void onServerMessageSendResult(long timestamp, int status, ByteBuffer message);

    void onServerParamsSetResult(int state);

    /**
     * Declared to throw the checked JSONException, so any caller must catch or declare it; no
     * other callback in this interface throws.
     */
    void onLocalStreamStats(boolean videoLocalRenderStatus, int value, float vidEncBps, float totalPps, float packetsLost, int width, int height, int frameRate, float totalfps, int targetQuality, int mediaType, int callDuration) throws JSONException;

    /**
     * Parameter order differs from onLocalStreamStats in four ways. mediaType comes second,
     * totalFps comes before width and height, packetsLost is an int rather than a float, and
     * packetLossRate is an extra parameter. Call sites therefore cannot be copied positionally.
     */
    void onRemoteStreamStats(String streamId, int mediaType, boolean videoLocalRenderStatus, int value, float vidEncBps, float totalPps, int packetsLost, float totalFps, int width, int height, int targetQuality, float packetLossRate, int callDuration);

    void onSysStats(SysStatsInfo sysStats);

    /**
     * The first six parameters match the short overload below; they are followed by send bitrates,
     * video loss rates, received video bytes, send frame rate and the count of sent streams.
     */
    void onRtcStats(long aSentBytes, long aRecvBytes, double aTotalCpuUsage, double aTotalMemoryUsage, int aRecvVideoBitrates, int aRecvAudioBitrates,
                    int aSendVideoBitrates, int aSendAudioBitrates, double aVideoRecvLostRate, double aVideoSendLostRate, int aVideoRecvBytes, int aVideoSendFrameRate, int aOwnVideoSendStreamNums);

    void onRtcStats(long aSentBytes, long aRecvBytes, double aTotalCpuUsage, double aTotalMemoryUsage, int aRecvVideoBitrates, int aRecvAudioBitrates);

    void onConnectionStateChanged(int status);

    void onConnectionTypeUpdated(boolean enabled);

    /**
     * The sender is given as the remote audio stream, not a String id.
     */
    void onStreamSyncInfoDataReceived(RemoteAudioStream uid, StreamSycnInfoConfig.SyncInfoStreamType type, ByteBuffer csData2);

    /**
     * Audio frames come either as a raw byte array here or wrapped in AudioFrameBuffer in the next
     * callback.
     */
    void onRecordAudioFrame(byte[] buffer);

    void onRecordAudioFrameBuffer(AudioFrameBuffer buffer);

    void clearResources();

    void onAudioDumpStatus(int status);

    //最大共享流帧率
    void onMaximumScreenShareFpsUpdated(int fps);

    void onLocalAudioVolumeIndication(RtcAudioVolumeInfo audioVolumeInfo);

    //外部Surface屏幕share开始解码
    void onExternalSurfaceFirstFrameDecoded(String streamId, int width, int height, int rotation);

    void onMediaPlayerStateChanged(int mId, RtcPlayerState state, RtcPlayerError error);

    void onAudioEffectPlayerStateChanged(int  mId, RtcPlayerState state, RtcPlayerError error);

    void onMediaDeviceError(int deviceType, String device_id, int error);

    void onSubscribeInconsistency(String uid, String rtcUid, String streamId);

    //外部Surface订阅解码失败
    void onExternalSurfaceConfigFailed(String streamId);
    /**
     * Receives a ConfigService instance rather than an id or an error code.
     */
    void onDeadLockError(ConfigService adminByEverything);
    void onMediaPlayerPlayingProgress(int mId,long progress);

    /**
     * Proxy changes arrive as a type, state and error triple.
     */
    void onLocalProxyStateChanged(LocalProxyType type, LocalProxyState state, LocalProxyError error);

    void onEchoTestResult(String result);
    void onEchoTestProgress(int mId);
}

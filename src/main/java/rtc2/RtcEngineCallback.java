/*
 * Implements RtcEventListener with empty bodies, so a subclass overrides only the events it cares
 * about and the rest are dropped. Four callbacks differ: media player state, media player
 * progress, audio effect state and dead lock errors hand this instance and their arguments to
 * RtcEventDispatcher. Six public methods carry no @Override, so the compiler does not check them
 * against the interface.
 */
package rtc2;

import com.ss.android.vc.irtc.LocalProxyError;
import com.ss.android.vc.irtc.LocalProxyState;
import com.ss.android.vc.irtc.LocalProxyType;
import com.ss.android.vc.irtc.RtcAudioVolumeInfo;
import com.ss.android.vc.irtc.RtcPlayerError;
import com.ss.android.vc.irtc.RtcPlayerState;
import com.ss.android.vc.irtc.RtcUserNetworkQualityInfo;
import com.ss.android.vc.irtc.StreamSycnInfoConfig;
import com.ss.android.vc.irtc.VcByteStream;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public class RtcEngineCallback implements RtcEventListener {

    @Override
    public void onExternalSurfaceFirstFrameDecoded(String roomId, int height, int width, int index) {

    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onLocalVideoStateChanged(int state, int reason) {

    }

    @Override
    public void onMaximumScreenShareFpsUpdated(int fps) {

    }

    @Override
    public void onStreamSubscribed(int stateCode, String roomId, boolean isScreen, boolean isMobile) {

    }

    /**
     * Carries the sync payload as a ByteBuffer together with the stream and its type; ignored
     * unless overridden.
     */
    @Override
    public void onStreamSyncInfoDataReceived(RemoteAudioStream remoteAudioStream, StreamSycnInfoConfig.SyncInfoStreamType streamType, ByteBuffer data) {

    }

    @Override
    public void onSubscribeInconsistency(String roomId, String userId, String streamId) {

    }

    @Override
    public void onSysStats(SysStatsInfo sysStats) {

    }

    @Override
    public void onFirstRemoteVideoFrame(String roomId, int height, int width) {

    }

    @Override
    public void onLogout(int reason) {

    }

    @Override
    public void onScreenStreamRemove(String streamKey, String userID) {

    }

    @Override
    public void onAudioRecordTestVolume(int value) {

    }

    @Override
    public void onMediaPlayerStateChanged(int playId, RtcPlayerState state, RtcPlayerError reason) {
        // Hands this instance and the arguments to RtcEventDispatcher; an override that does not
        // call super skips that hand-off.
        RtcEventDispatcher.dispatchMediaPlayerState(this, playId, state, reason);
    }

    @Override
    public void onLocalAudioStateChanged(int state, int reason) {

    }

    @Override
    public void onLoginResult(String uid, int errorCode, int elapsed) {

    }

    public void onMediaDeviceStateChanged(String deviceID, int deviceType, int deviceState, int deviceError) {

    }

    @Override
    public void onAudioVolumeIndication(RtcAudioVolumeInfo[] volumes, int allVolume) {

    }

    @Override
    public void onSEIMessageReceived(String roomId, String userId, boolean isScreen, ByteBuffer rawData) {

    }

    @Override
    public void onAudioDeviceStateChanged(int deviceState, int deviceType) {

    }

    @Override
    public void onDeadLockError(ConfigService configService) {
        // Unlike the empty handlers, the dead lock error is forwarded with the ConfigService it
        // carries; overrides must call super to keep that forwarding.
        RtcEventDispatcher.dispatchDeadLockError(this, configService);
    }

    @Override
    public void onConnectionInterrupted() {

    }

    @Override
    public void onRtcStats(long duration, long bPSTotalBytes, double cPUAppUsage, double bPSTotleUsage, int txQuality, int rxQuality) {

    }

    /**
     * Receives the six base values plus sent and received bitrate, memory usage, user count and tx
     * and rx loss rates.
     */
    @Override
    public void onRtcStats(long duration, long bPSTotalBytes, double cPUAppUsage, double bPSTotleUsage, int txQuality, int rxQuality, int sentKBitrate, int receivedKBitrate, double memoryAppUsage, double memoryTotalUsage, int userCount, int txLossRate, int rxLossRate) {

    }

    public void onRtcStats(long duration, long totalSentByets, int index, int totalReceivedBytes) {

    }

    @Override
    public void onNetworkTypeChanged(int networkType) {

    }

    @Override
    public void onUserBinaryMessageReceived(String string, ByteBuffer rawData) {

    }

    @Override
    public void onFirstRemoteScreenFrame(String roomId, int height, int width) {

    }

    /**
     * Recorded audio arrives either as a raw byte array here or as an AudioFrameBuffer in the next
     * method; both are ignored by default.
     */
    @Override
    public void onRecordAudioFrame(byte[] data) {

    }

    @Override
    public void onRecordAudioFrameBuffer(AudioFrameBuffer audioFrameBuffer) {

    }

    public void onStreamMessageError(String roomId, int streamId, int code, int missed, int cached) {

    }

    @Override
    public void onRejoinChannelSuccess(String roomId, String uId) {

    }

    @Override
    public void onExternalSurfaceConfigFailed(String message) {

    }

    @Override
    public void onScreenStreamAdd(VcByteStream byteStream, String uId) {

    }

    @Override
    public void onEchoTestResult(String result) {

    }

    @Override
    public void onAudioEffectPlayerStateChanged(int playId, RtcPlayerState state, RtcPlayerError error) {
        // Audio effect player state goes through its own dispatcher entry, separate from media
        // player state, with the same playId, state and error.
        RtcEventDispatcher.dispatchAudioEffectState(this, playId, state, error);
    }

    @Override
    public void onNetworkQuality(RtcLocalNetworkQuality localNetworkQuality, RemoteNetworkQuality[] remoteNetworkQualities) {

    }

    public void onNetworkQuality2(RtcUserNetworkQualityInfo localQualityInfo, RtcUserNetworkQualityInfo[] remoteQualityInfos) {

    }

    public void onStreamMessage(String roomId, int streamId, byte[] data) {

    }

    @Override
    public void onFirstLocalAudioFrame() {

    }

    @Override
    public void onRemoteStreamStats(String uId, int audioLostRate, boolean connectionStatus, int downLoss, float frameRateInput, float buffer, int latency, float lossRate, int receivedKBTotalSize, int videoLostRate, int width, float decodeFPSRate, int height) {

    }

    @Override
    public void onConnectionTypeUpdated(boolean isDirect) {

    }

    /**
     * Declares JSONException, so any caller through this type must handle it even though this body
     * throws nothing.
     */
    @Override
    public void onLocalStreamStats(boolean videoAvailable, int videoQuality, float videoFrameDecodeRate, float videoOutputFPS, float videoGarlaLix, int videoEncodeReSolutionHeight, int audioTotalSize, int videoTotalSize, float videoOutputKBitRate, int audioLostRate, int videoLostRate, int audioQuality) throws JSONException {

    }

    @Override
    public void onJoinChannelSuccess(String roomId, String uId) {

    }

    @Override
    public void onAudioDumpStatus(int errorCode) {

    }

    @Override
    public void onConnectionStateChanged(int state) {

    }

    @Override
    public void onLocalAudioVolumeIndication(RtcAudioVolumeInfo volumes) {

    }

    @Override
    public void onStreamRemove(String streamKey, String uId, int ErrorCode) {

    }

    @Override
    public void onAudioDeviceWarning(int deviceState, String deviceID, int deviceWarning) {

    }

    @Override
    public void onVideoDeviceStateChanged(int deviceType, int deviceState) {

    }

    @Override
    public void onRtcVideoSinkResumed(String streamKey) {

    }

    @Override
    public void onLeaveChannel() {

    }

    @Override
    public void onRemoteVideoSizeChanged(String userID, int height, int width, int deviceID) {

    }

    @Override
    public void onStreamAdd(VcByteStream byteStream, String uId) {

    }

    @Override
    public void onServerMessageSendResult(long msgId, int error, ByteBuffer message) {

    }

    @Override
    public void onServerParamsSetResult(int result) {

    }

    /**
     * Proxy type, state and error arrive as LocalProxyType, LocalProxyState and LocalProxyError
     * values; the default ignores them.
     */
    @Override
    public void onLocalProxyStateChanged(LocalProxyType xProxyType, LocalProxyState xProxyState, LocalProxyError xProxyError) {

    }

    @Override
    public void onRoomBinaryMessageReceived(ByteBuffer rawData) {

    }

    @Override
    public void onConnectionLost() {

    }

    @Override
    public void onUserJoined(String uId) {

    }

    @Override
    public void onUserOffline(String uId, int ErrorCode) {

    }

    @Override
    public void onConnectionLostUser() {

    }

    @Override
    public void onMediaDeviceError(int deviceType, String deviceId, int errorCode) {

    }

    /**
     * This class has no fields, so there is nothing to clear here; a subclass that holds resources
     * can release them in an override.
     */
    @Override
    public void clearResources() {

    }

    public void onLogReport(String message, JSONObject json) {

    }

    @Override
    public void onRemoteScreenAudioVolume(RtcAudioVolumeInfo vInfo) {

    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height) {

    }

    @Override
    public void onFirstRemoteAudioFrame(String uId) {

    }

    @Override
    public void onAudioPlaybackTestVolume(int ErrorCode) {

    }

    @Override
    public void onMediaPlayerPlayingProgress(int playId, long progress) {
        // Each progress report is forwarded with its playId and progress value; an override
        // without super stops the forwarding.
        RtcEventDispatcher.dispatchMediaPlayerProgress(this, playId, progress);
    }

    @Override
    public void onUserMuteVideo(String uId, boolean isMuted) {

    }

    @Override
    public void onUserEnableLocalVideo(String uId, boolean isMuted) {

    }

    @Override
    public void onEchoTestProgress(int progress) {

    }

    @Override
    public void onUserMuteAudio(String uId, boolean isMuted) {

    }

    @Override
    public void onNetworkBandwidthEstimation(int audioDownlinkNetworkType, int videoDownlinkNetworkType, int audioUplinkNetworkType, int videoUplinkNetworkType) {

    }
}

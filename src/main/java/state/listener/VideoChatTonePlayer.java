/*
 * Plays the incoming-call ring, the outgoing waiting tone, a preview of a user-selected tone, and
 * ring vibration through one process-wide instance. Most public entry points only queue work
 * through ThreadUtils2.postDelayed, so start and stop steps run as posted runnables in sequence.
 * Tone files load asynchronously through the custom ring-tone helper, and each load callback is
 * matched by hashCode to the SoundPlayer it was started for, so a late result cannot play after
 * that player was stopped or replaced. Ringing holds RingingMediaController until stopAll, while
 * the preview holds ToneMediaController through mediaResourceListener, whose onSuccess starts
 * playback. SoundPlayer wraps one MediaPlayer with manual looping and delayed retries, and
 * VibrationController builds the pulse waveform.
 */
package state.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationAttributes;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import com.norriren.framework.utils.RomUtils;
import com.ss.android.lark.media.MediaMutex;
import com.ss.android.lark.media.MediaMutexListener;
import com.ss.android.lark.media.MediaType;
import com.ss.android.lark.media.Scene;
import com.ss.android.vc.R;
import com.ss.android.vc.common.utils.VCDialogUtils;
import com.ss.android.vc.common.utils.ThreadUtils2;
import com.ss.android.vc.dependency.AppContextProvider;
import com.ss.android.vc.dependency.DependencyProvider;
import com.ss.android.vc.dependency.NotificationDependency;
import com.ss.android.vc.meeting.module.offlineringing.OfflineRingingFacade;
import com.ss.android.vc.meeting.module.receiver.VcScreenMonitor;
import com.ss.android.vc.meeting.utils.AudioModeUtils;
import com.ss.android.vc.module.customringtone.RingTone;
import com.ss.android.vc.net.service.VCFunctionSwitchService;
import com.ss.android.vc.usercomponent.ForegroundUser;
import com.ss.vc.base.platform.impl.Logger;

import app.fragment.presenter.MeetingComponents;
import app.fragment.presenter.MeetingInfo;

import callkit2.CallKitUtils;
import obtavia.VCDependencyProvider;
import media.resource.RingingMediaController;
import media.resource.ToneMediaController;
import view.ApiProxy;
import meeting.MeetingSessionManager;

import java.io.File;
import java.io.FileInputStream;

public class VideoChatTonePlayer {

    /**
     * Set once by the constructor from whichever caller first reaches getInstance; it is used for
     * players, the vibrator and dialogs.
     */
    private volatile Context context;
    private volatile AudioManager audioManager;
    /**
     * Player for the incoming ring; replaced on every full start, and set to null by
     * stopPlayingRingingSound so pending load callbacks fail their hashCode match.
     */
    private volatile SoundPlayer ringingPlayer;
    private volatile SoundPlayer waitingPlayer;
    private volatile VibrationController vibrationController;
    /**
     * Player for the preview tone; it is created only after the tone mutex reports success.
     */
    private volatile SoundPlayer customPlayer;
    /**
     * Becomes true only in onRingingStarted after play was issued, not when the ring was
     * requested; it is cleared when ringing stops or when a different meeting id arrives.
     */
    private boolean isPlayingRinging;
    /**
     * Stored before the mutex is requested so the posted onSuccess path loads this tone; if it is
     * null, no tone is loaded.
     */
    private volatile RingTone ringTone;
    /**
     * Screen-lock state taken synchronously on each startRinging call; onUserPresent and
     * resetState clear it.
     */
    private volatile boolean isIncomingWhileLocked;
    /**
     * Makes sure only the first screen-off during a locked incoming call is ignored; later
     * screen-offs stop ringing until resetState clears it.
     */
    private volatile boolean isScreenOffSkipped;
    /**
     * Set by startCallKitRinging and cleared only by resetState; while it is set, repeated ring
     * requests during playback only record the id.
     */
    private volatile boolean isCallKit;
    /**
     * Id of the call the current ring belongs to; it starts as an empty string and is compared
     * with TextUtils.equals, so null and empty are treated as different values.
     */
    private String meetingCreatingId = "";

    private static volatile VideoChatTonePlayer instance = null;

    /**
     * Maps a ringer mode to a log label; every value other than silent and vibrate, including
     * unknown ones, maps to "ring_mode_normal".
     */
    public static final String getRingerModeName(int rm) {
        if (rm == AudioManager.RINGER_MODE_SILENT) {
            return "ringer_mode_silent";
        } else if (rm == AudioManager.RINGER_MODE_VIBRATE) {
            return "ringer_mode_vibrate";
        } else {
            return "ring_mode_normal";
        }
    }

    private VideoChatTonePlayer(Context context) {
        this.context = context;
        audioManager = (AudioManager) ApiProxy.getSystemServiceSafe(context, Context.AUDIO_SERVICE);
    }

    /**
     * Double-checked locking on the volatile field: the context argument is used only by the call
     * that creates the instance, and later calls return that instance regardless of the context
     * passed.
     */
    public static VideoChatTonePlayer getInstance(Context context) {
        if (null == instance) {
            synchronized (VideoChatTonePlayer.class) {
                if (null == instance) {
                    instance = new VideoChatTonePlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * With a locked incoming call and a usable CallKit, the first screen-off is swallowed and
     * flagged; any other screen-off posts stopAll, which stops ring and vibration and releases the
     * ringing resource.
     */
    public void onScreenOff() {
        if (!isScreenOffSkipped && isIncomingWhileLocked && CallKitUtils.INSTANCE.isCallkitUsable()) {
            isScreenOffSkipped = true;
            Logger.logInfo("VideoChatTonePlayer", "[onScreenOff]", "locked incoming, skip");
            return;
        }
        stopAll();
    }

    public void onUserPresent() {
        Logger.logInfo("VideoChatTonePlayer", "[onUserPresent]", "");
        isIncomingWhileLocked = false;
    }

    /**
     * Posted rather than run directly so it takes effect after start requests that are already
     * queued.
     */
    public void reset() {
        postRunnable(this::resetState);
    }

    /**
     * Clears the lock and CallKit flags and stops waiting sound, ring and vibration; it leaves the
     * preview player and RingingMediaController untouched.
     */
    private void resetState() {
        Logger.logInfo("VideoChatTonePlayer", "[reset]", "");
        isCallKit = false;
        isIncomingWhileLocked = false;
        isScreenOffSkipped = false;
        stopPlayingWaitingSound();
        stopPlayingRingingSound();
        stopVibrate();
    }

    /**
     * Nothing plays here: the tone is stored and the mutex is requested, and playback starts only
     * once the listener's onSuccess posts it.
     */
    public void playCustomSelectedSound(RingTone ringTone) {
        this.ringTone = ringTone;
        ToneMediaController.INSTANCE.occupy(mediaResourceListener);
    }

    public void startRinging(String meetingCreatingId) {
        startRinging(meetingCreatingId, null);
    }

    /**
     * The lock state is read at call time, before the post, so it reflects the screen when the
     * request came in.
     */
    public void startRinging(String meetingCreatingId, MeetingComponents components) {
        isIncomingWhileLocked = VcScreenMonitor.isScreenLocked();
        postRunnable(() -> startPlayingRingingSound(meetingCreatingId, components));
    }

    /**
     * The interconnect flag doubles as the CallKit flag, so while a ring is playing, later
     * requests for any id only update meetingCreatingId.
     */
    public void startCallKitRinging(String meetingCreatingId, MeetingComponents components, boolean isInterconnectMeeting) {
        this.isCallKit = isInterconnectMeeting;
        startRinging(meetingCreatingId, components);
    }

    /**
     * The parameter named foregroundUser is a MeetingComponents; null falls back to the foreground
     * user inside the posted step.
     */
    public void startWaitingSound(boolean isVoiceCall, MeetingComponents foregroundUser) {
        postRunnable(() -> startPlayingWaitingSound(foregroundUser, isVoiceCall));
    }

    /**
     * Posted toggle: it stops the preview if it is audibly playing, otherwise it requests the tone
     * mutex again.
     */
    public void stopOrRestartCustomSound(RingTone ringTone) {
        Logger.logInfo("VideoChatTonePlayer", "[stopOrRestartPlayingCustomSelectedSound]", "");
        postRunnable(() -> toggleCustomSound(ringTone));
    }

    public void stopCustomSound() {
        postRunnable(this::stopPlayingCustomSelectedSound);
    }

    public void stopAll() {
        postRunnable(this::stopRingingAndVibrate);
    }

    /**
     * Callbacks from the tone mutex; this same instance is also the key passed to every release
     * call, including from SoundPlayer.stop.
     */
    private MediaMutexListener mediaResourceListener = new MediaMutexListener() {
        @Override
        public void onSuccess() {
            // Once the tone resource is granted, playback is posted onto the same queue as the
            // other start and stop steps.
            postRunnable(this::startPlayingCustomSelectedSound);
        }

        @Override
        public void onLockError(MediaMutex.LockError lockError) {
            Logger.warn("VideoChatTonePlayer", "mediaResourceWasInterrupted", "media is occupied by $scene");
            // Dialogs are shown through runOnUiThread, while playback control stays on the posted
            // queue.
            ThreadUtils2.runOnUiThread(() -> showLockErrorDialog(lockError));
        }

        @Override
        public void onLockAcquired(Scene scene, MediaType mediaType, String message) {
            Logger.logInfo("VideoChatTonePlayer", "mediaResourceWasInterrupted", "occupied by " + scene + "type is" + mediaType);
            VideoChatTonePlayer.this.stopPlayingCustomSelectedSound();
            ThreadUtils2.runOnUiThread(() -> showInterruptedDialog(message));
        }

        @Override
        public void onLockReleased(Scene scene, MediaType mediaType) {
            Logger.logInfo("VideoChatTonePlayer", "mediaResourceWasInterrupted", "release by " + scene + "type is" + mediaType);
        }

        // Both dialogs use the singleton's context, and their button handlers are empty, so
        // confirming triggers no extra action here.
        private void showInterruptedDialog(String message) {
            VCDialogUtils.showWithTitleCenterButton(context, message, 2,
                    R.string.View_G_ConfirmButton, (dialog, which) -> {
                        onDismissClick(dialog, which);
                    },false,false);
        }

        private void showLockErrorDialog(MediaMutex.LockError lockError) {
            VCDialogUtils.showWithTitleCenterButton(context, lockError.getErrorMessage(), 2,
                    R.string.View_G_ConfirmButton, (dialog, which) -> {
                        onErrorDismissClick(dialog, which);
                    },false,false);
        }

        private void onDismissClick(DialogInterface dialog, int which) {
        }

        private void onErrorDismissClick(DialogInterface dialog, int which) {
        }
        // Stops any previous preview first, then plays only if the ringer is normal or vibrate and
        // there is no current meeting or that meeting allows ring tones. For example, with the
        // ringer on vibrate and no meeting, the preview still plays; in silent mode the tone mutex
        // is released instead.
        private void startPlayingCustomSelectedSound() {
            stopPlayingCustomSelectedSound();
            final int ringerMode = audioManager.getRingerMode();
            MeetingInfo currentMeeting = MeetingSessionManager.getInstance().getCurrentMeeting();

            Logger.logInfo("VideoChatTonePlayer", "[startPlayingCustomSelectedSound]", "ring mode: " + ringerMode);
            if (
                    (ringerMode == AudioManager.RINGER_MODE_NORMAL || ringerMode == AudioManager.RINGER_MODE_VIBRATE) &&
                            (currentMeeting == null || currentMeeting.canPlayRingTone())
            ) {
                customPlayer = new SoundPlayer(context, true);
                // Snapshot of the new player's identity; the asynchronous load result is accepted
                // only if customPlayer is still this object.
                final int hashCode = customPlayer.hashCode();
                // With no stored tone, the player exists but no load is started, so nothing sounds
                // until it is stopped.
                if (null != ringTone) {
                    ForegroundUser.getForegroundUser().getCustomRingToneHelper()
                            .loadRingTone(false, (isRes, useLocalPath, audioResId, localPath) -> postRingingResult(hashCode, isRes, useLocalPath, audioResId, localPath), ringTone);
                }
            } else {
                ToneMediaController.INSTANCE.release(mediaResourceListener);
            }
        }

        // Moves the loader's result back onto the posted queue before it touches customPlayer.
        private void postRingingResult(final int hashCode, final boolean isRes, final boolean useLocalPath,
                                       final int audioResId, final String localPath) {
            postRunnable(() -> onRingingCallback(isRes, hashCode, useLocalPath, audioResId, localPath));
        }

        // Plays only when the load reported success and the player was not replaced or cleared
        // meanwhile; the preview always uses STREAM_MUSIC and is never treated as a voice call.
        private void onRingingCallback(boolean isRes, int hashCode, boolean useLocalPath, int audioResId, String localPath) {
            if (isRes && null != customPlayer && customPlayer.hashCode() == hashCode) {
                customPlayer.play(useLocalPath, audioResId, localPath, AudioManager.STREAM_MUSIC, false);
            }
        }
    };

    /**
     * Decides whether a ring request is new, a duplicate or an id update, then stops the previous
     * tones, takes the ringing resource, loads the selected tone and starts vibration.
     */
    private void startPlayingRingingSound(String meetingCreatingId, MeetingComponents meetingComponents) {
        final int ringerMode = audioManager.getRingerMode();
        final int audioMode = audioManager.getMode();
        final String audioModeName = AudioModeUtils.getAudioModeName(audioMode);
        Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound8]", "meetingCreatingId=" + meetingCreatingId + ", audioMode = " + audioModeName + ", ringerMode = " + getRingerModeName(ringerMode));
        // Early exit when the switch is on, the ringer is normal, the device is not in
        // communication mode and no id is given. For example, an empty id with MODE_NORMAL returns
        // here with neither sound nor vibration.
        if (VCFunctionSwitchService.getSkipPlayRingingPush() && ringerMode == AudioManager.RINGER_MODE_NORMAL && audioMode != AudioManager.MODE_IN_COMMUNICATION
                && TextUtils.isEmpty(meetingCreatingId)) {
            Logger.error("VideoChatTonePlayer", "[startPlayingRingingSound10]", new Throwable("skipPlayRingingPush"));
            return;
        }

        // During a CallKit ring, any new request, even one with a different id, only records the
        // id and keeps the current sound.
        if (isPlayingRinging && isCallKit) {
            this.meetingCreatingId = meetingCreatingId;
            Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound2]", "callkit meetingCreatingId=" + meetingCreatingId);
            return;
        } else if (isPlayingRinging && TextUtils.isEmpty(this.meetingCreatingId) && !TextUtils.isEmpty(meetingCreatingId)) {
            this.meetingCreatingId = meetingCreatingId;
            Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound3]", "voip meetingCreatingId=" + meetingCreatingId);
            return;
        }
        // A different id means a different call, so the playing flag is cleared to force the full
        // restart below. For example, ringing for "A" followed by a request for "B" falls through
        // to stop and restart.
        if (!TextUtils.equals(this.meetingCreatingId, meetingCreatingId)) {
            Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound4]", "meetingCreatingId=" + meetingCreatingId);
            this.meetingCreatingId = meetingCreatingId;
            this.isPlayingRinging = false;
        }

        // For the same id while ringing, the optimize switch skips the restart; without it, the
        // ring is stopped and started again from scratch.
        if (isPlayingRinging && VCFunctionSwitchService.getOptimizePlayRinging()) {
            Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound5]", "isPlayingRinging=" + isPlayingRinging);
            return;
        }

        // The preview and any old ring are stopped before the ringing resource is taken, so only
        // one tone player is active.
        stopPlayingCustomSelectedSound();
        stopPlayingRingingSound();
        RingingMediaController.INSTANCE.occupy();

        Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound6]", "meetingCreatingId=" + meetingCreatingId);

        // On devices that need it, this posted step sleeps 300 ms and blocks later queued steps
        // for that time; an interrupt is only logged and the step goes on.
        if (RomUtils.needsRingingDelay()) {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound7]", e.getMessage());
            }

            Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound2]", "delay done");
        }

        // The tone choice falls back to the foreground user, but startVibrate below still receives
        // the original argument, which may be null.
        MeetingComponents foregroundUser = meetingComponents;
        if (foregroundUser == null) {
            foregroundUser = ForegroundUser.getForegroundUser();
        }
        // 部分机型在非普通铃声模式下也响铃
        if (ringerMode == AudioManager.RINGER_MODE_NORMAL ||
                RomUtils.needsRingInSilentMode()) {
            // A sound player is created only in normal mode or on devices that ring in silent
            // mode; otherwise the call is signalled by vibration alone.
            ringingPlayer = new SoundPlayer(context, true);
            // The ringer mode and the player's identity are both captured now, so the later
            // callback picks the stream from the mode at request time.
            final int hashCode = ringingPlayer.hashCode();
            foregroundUser.getCustomRingToneHelper().loadRingTone(true, (isRes, useLocalPath, audioResId, localPath) -> postRingingCallback(ringerMode, hashCode, isRes, useLocalPath, audioResId, localPath),
                    foregroundUser.getCustomRingToneHelper().getSelectedRingTone());
        }
        // Vibration starts whether or not a sound player was created.
        startVibrate(meetingComponents);
    }

    /**
     * Posts the load result back onto the queue together with the ringer mode captured at request
     * time.
     */
    private void postRingingCallback(final int ringerMode, final int hashCode, final boolean isRes, final boolean useLocalPath, final int audioResId, final String localPath) {
        postRunnable(() -> onRingingStarted(ringerMode, hashCode, useLocalPath, audioResId, localPath));
    }

    /**
     * Stream choice: a normal ringer uses STREAM_VOICE_CALL; any other mode, reached only on
     * devices that ring in silent mode, uses STREAM_RING. For example, vibrate mode on such a
     * device plays on STREAM_RING.
     */
    private void onRingingStarted(int ringerMode, int hashCode, boolean useLocalPath, int audioResId, String localPath) {
        final int streamType = ringerMode != AudioManager.RINGER_MODE_NORMAL ? AudioManager.STREAM_RING : AudioManager.STREAM_VOICE_CALL;
        Logger.logInfo("VideoChatTonePlayer", "[startPlayingRingingSound9]", "callback start");
        // Only the still-current ring player plays, and only then is isPlayingRinging set, which
        // later requests use to detect duplicates.
        if (null != ringingPlayer && ringingPlayer.hashCode() == hashCode) {
            ringingPlayer.play(useLocalPath, audioResId, localPath, streamType, false);
            isPlayingRinging = true;
        }
    }

    /**
     * Replaces any previous waiting player, loads the selected ring tone, and plays it on
     * STREAM_VOICE_CALL with the caller's voice-call flag.
     */
    private void startPlayingWaitingSound(MeetingComponents foregroundUser, boolean isVoiceCall) {
        stopPlayingWaitingSound();
        Logger.logInfo("VideoChatTonePlayer", "[startPlayingWaitingSound]", "");
        waitingPlayer = new SoundPlayer(context, true);
        final int hashCode = waitingPlayer.hashCode();
        if (foregroundUser == null) {
            foregroundUser = ForegroundUser.getForegroundUser();
        }
        foregroundUser.getCustomRingToneHelper().loadRingTone(true, (isRes, useLocalPath, audioResId, localPath) -> postWaitingCallback(hashCode, AudioManager.STREAM_VOICE_CALL, isVoiceCall, isRes, useLocalPath, audioResId, localPath),
                foregroundUser.getCustomRingToneHelper().getSelectedRingTone());
    }

    private void postWaitingCallback(final int hashCode, final int streamType, final boolean isVoiceCall, final boolean isRes, final boolean useLocalPath, final int audioResId, final String localPath) {
        postRunnable(() -> onWaitingSoundCallback(hashCode, useLocalPath, audioResId, localPath, streamType, isVoiceCall));
    }

    /**
     * A stale result is dropped when waitingPlayer was stopped or replaced after the load began.
     */
    private void onWaitingSoundCallback(int hashCode, boolean useLocalPath, int audioResId, String localPath, int streamType, boolean isVoiceCall) {
        if (null != waitingPlayer && waitingPlayer.hashCode() == hashCode) {
            waitingPlayer.play(useLocalPath, audioResId, localPath, streamType, isVoiceCall);
        }
    }

    /**
     * If a preview player exists but has not started playing yet, this path requests the mutex
     * again, and onSuccess later replaces that player.
     */
    private void toggleCustomSound(RingTone ringTone) {
        if (null != customPlayer && customPlayer.isPlaying()) {
            stopPlayingCustomSelectedSound();
        } else {
            playCustomSelectedSound(ringTone);
        }
    }

    /**
     * Order: the ring sound stops, then the vibration, then the ringing resource is released for
     * other users.
     */
    private void stopRingingAndVibrate() {
        stopPlayingRingingSound();
        stopVibrate();
        RingingMediaController.INSTANCE.release();
    }

    /**
     * All deferred work in this file goes through ThreadUtils2.postDelayed; -1 is the delay passed
     * for immediate posts.
     */
    private static void postRunnable(Runnable r) {
        postRunnableDelayed(r, -1);
    }

    private static void postRunnableDelayed(Runnable r, long delayMillis) {
        ThreadUtils2.postDelayed(r, delayMillis);
    }

    /**
     * Releases the tone mutex before stopping; the player is set to null in finally even if stop
     * throws, so pending load callbacks fail their identity check.
     */
    private void stopPlayingCustomSelectedSound() {
        Logger.logInfo("VideoChatTonePlayer", "[_stopPlayingCustomSelectedSound]", "");
        ToneMediaController.INSTANCE.release(mediaResourceListener);
        if (null != customPlayer) {
            try {
                customPlayer.stop();
            } catch (Exception e) {
                Logger.logInfo("VideoChatTonePlayer", "[_stopPlayingCustomSelectedSound]", e.getMessage());
            } finally {
                customPlayer = null;
            }
        }
    }

    /**
     * The flag is cleared before stop is called, so it is false even if stop throws.
     */
    private void stopPlayingRingingSound() {
        Logger.logInfo("VideoChatTonePlayer", "[stopPlayingRingingSound]", "");
        if (null != ringingPlayer) {
            try {
                isPlayingRinging = false;
                ringingPlayer.stop();
            } catch (Exception e) {
                Logger.logInfo("VideoChatTonePlayer", "[_stopPlayingRingingSound]", e.getMessage());
            } finally {
                ringingPlayer = null;
            }
        }
    }

    /**
     * Same pattern as the other stops: stop errors are logged and the field is always cleared.
     */
    private void stopPlayingWaitingSound() {
        Logger.logInfo("VideoChatTonePlayer", "[stopPlayingWaitingSound]", "");
        if (null != waitingPlayer) {
            try {
                waitingPlayer.stop();
            } catch (Exception e) {
                Logger.logInfo("VideoChatTonePlayer", "[_stopPlayingWaitingSound]", e.getMessage());
            } finally {
                waitingPlayer = null;
            }
        }
    }

    /**
     * The controller is discarded after cancel; startVibrate always creates a new one.
     */
    private void stopVibrate() {
        Logger.logInfo("VideoChatTonePlayer", "[stopVibrate]", "");
        if (null != vibrationController) {
            vibrationController.cancel();
            vibrationController = null;
        }
    }

    /**
     * 播放震动
     */
    private void startVibrate(MeetingComponents foregroundUser) {
        Logger.logInfo("VideoChatTonePlayer", "[startVibrate]", "");
        // Any previous controller is cancelled, but the field is reassigned only when a new
        // vibration is created.
        if (null != vibrationController) {
            vibrationController.cancel();
        }
        final int ringerMode = audioManager.getRingerMode();
        // The ringer mode is read again here: normal and vibrate modes vibrate, while silent mode
        // leaves no vibration.
        if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
            vibrationController = new VibrationController(context);
            vibrationController.vibrate(foregroundUser);
        }
    }

    /**
     * 播放铃声,支持默认铃声和自定义铃声
     */
    static class SoundPlayer {
        private Context context;
        private MediaPlayer mediaPlayer;
        /**
         * Every caller constructs with true; stop sets it to false so the completion and retry
         * paths end playback.
         */
        private boolean isLoop;
        /**
         * Set by the error listener so that a completion event after an error does not restart the
         * loop.
         */
        private boolean hasError;
        /**
         * Counts error retries across play calls on this instance; stop sets it to the maximum so
         * no retry starts afterwards.
         */
        private int errorRetryCount;
        private final int maxErrorRetries = 3;

        public SoundPlayer(Context context, final boolean isLoop) {
            this.context = context;
            this.isLoop = isLoop;
        }

        /**
         * Reports false when there is no MediaPlayer or when the query throws.
         */
        public boolean isPlaying() {
            if (null != mediaPlayer) {
                try {
                    return mediaPlayer.isPlaying();
                } catch (Exception e) {
                    Logger.logInfo("VideoChatTonePlayer", "[isPlaying]", e.getMessage());
                }
            }
            return false;
        }

        /**
         * Releases the tone mutex through the singleton's listener for every kind of player;
         * listeners are detached before stop and release so no completion or error callback fires
         * on a stopped player.
         */
        public void stop() {
            Logger.logInfo("VideoChatTonePlayer", "[stop]", "hashCode:" + mediaPlayer.hashCode());
            ToneMediaController.INSTANCE.release(instance.mediaResourceListener);
            this.errorRetryCount = maxErrorRetries; //不再重试
            this.isLoop = false;
            if (null != mediaPlayer) {
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnSeekCompleteListener(null);
                try {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                } catch (Exception e) {
                    Logger.logInfo("VideoChatTonePlayer", "[stopVideoChatMediaPlayer]", e.getMessage());
                }
                mediaPlayer = null;
            }
        }

        /**
         * Builds a fresh MediaPlayer on each call. The isRes argument selects a local file when
         * true and a raw resource when false; a failed source is reported, and playback starts
         * from the prepared callback.
         */
        public void play(final boolean isRes, final int audioResId, final String localPath, final int streamType,
                         final boolean isVoiceCall) {
            try {
                Logger.logInfo("VideoChatTonePlayer", "[start]", "playing sound errorRetryCount = [" +
                        errorRetryCount + "] useLocalPath = [" + isRes + "], " +
                        "audioResId = [" + audioResId + "], " +
                        "localPath = [" + localPath + "], " +
                        "streamType = [" + streamType + "], " +
                        "isVoiceCall = [" + isVoiceCall + "]");
                // 数据源未能正常加载时上报
                boolean loadFailed = true;
                // Cleared on every play, including retries, so the new player's completion events
                // can loop again.
                hasError = false;
                mediaPlayer = new MediaPlayer();
                // Attribute mapping: STREAM_VOICE_CALL gives speech with voice-communication
                // usage, STREAM_RING gives speech with ringtone usage, and any other stream, such
                // as the preview's STREAM_MUSIC, gives music with media usage.
                int contentType = (streamType == AudioManager.STREAM_VOICE_CALL) ? AudioAttributes.CONTENT_TYPE_SPEECH : AudioAttributes.CONTENT_TYPE_MUSIC;
                int usage = (streamType == AudioManager.STREAM_VOICE_CALL) ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA;

                if (streamType == AudioManager.STREAM_RING) {
                    usage = AudioAttributes.USAGE_NOTIFICATION_RINGTONE;
                    contentType = AudioAttributes.CONTENT_TYPE_SPEECH;
                }
                AudioAttributes audioAttributes =
                        new AudioAttributes.Builder()
                                .setContentType(contentType)
                                .setUsage(usage)
                                .build();
                mediaPlayer.setAudioAttributes(audioAttributes);
                // Native looping is off; looping is done in the completion listener so hasError
                // and isLoop can stop it.
                mediaPlayer.setLooping(false);

                // When the switch is on, the bundled R.raw.dialing resource replaces the requested
                // source.
                boolean useDefaultRingFile = VCFunctionSwitchService.getUseDefaultRingFile();
                int resId = audioResId;
                boolean useLocalPath = isRes;

                // 切换为true时，播放默认铃声文件
                if (useDefaultRingFile) {
                    Logger.logInfo("VideoChatTonePlayer", "[start]", "useDefaultRingFile");
                    resId = R.raw.dialing;
                    useLocalPath = false;
                }

                if (useLocalPath) {
                    try {
                        if (!TextUtils.isEmpty(localPath)) {
                            Logger.logInfo("VideoChatTonePlayer", "setDataSource", "localPath = " + localPath);

                            File file = new File(localPath);

                            // 检查文件是否存在、是否为文件、是否可读
                            boolean isExist = file.exists() && file.isFile() && file.canRead();

                            // For a readable file, the switch chooses between a file descriptor
                            // spanning offset 0 to the file length, with the stream closed
                            // afterwards, and passing the path directly.
                            if (isExist) {
                                if (VCFunctionSwitchService.getFixRingPlayerError()) {
                                    Logger.logInfo("VideoChatTonePlayer", "[setDataSource]", "Using FileDescriptor to play sound");

                                    FileInputStream fis = null;
                                    try {
                                        fis = new FileInputStream(file);
                                        mediaPlayer.setDataSource(fis.getFD(), 0, file.length());
                                        loadFailed = false;
                                    } catch (Exception e) {
                                        Logger.info("VideoChatTonePlayer", "[setDataSource]", "Failed to use FileDescriptor: " + e.getMessage());
                                    } finally {
                                        if (fis != null) {
                                            try {
                                                fis.close();
                                            } catch (Exception e) {
                                                Logger.info("VideoChatTonePlayer", "[setDataSource]", "Failed to close FileInputStream: " + e.getMessage());
                                            }
                                        }
                                    }
                                } else {
                                    Logger.logInfo("VideoChatTonePlayer", "[setDataSource]", "Using localPath directly");
                                    mediaPlayer.setDataSource(localPath);
                                    loadFailed = false;
                                }
                            } else {
                                // For an unreadable or missing file, the path is still tried, but
                                // loadFailed stays true, so this case is always reported.
                                Logger.info("VideoChatTonePlayer", "[setDataSource]", "Invalid file path or file cannot be read, using localPath directly");
                                mediaPlayer.setDataSource(localPath);
                            }
                        } else {
                            // With no path, no data source is set, so prepareAsync below throws in
                            // the idle state, and the outer catch logs it.
                            Logger.info("VideoChatTonePlayer", "[setDataSource]", "localPath is null or empty");
                        }
                    } catch (Exception e) {
                        Logger.warn("VideoChatTonePlayer", "[setDataSource]", "useLocalPath exception: " + e.getMessage());
                    }
                } else {
                    try {
                        // The raw resource is played through its descriptor with the asset's own
                        // offset and length.
                        AssetFileDescriptor assetFileDescriptor = context.getResources().openRawResourceFd(resId);
                        if (null != assetFileDescriptor) {
                            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                            loadFailed = false;
                        } else {
                            Logger.info("VideoChatTonePlayer", "[setDataSource]", "AssetFileDescriptor is null");
                        }
                    } catch (Exception e) {
                        Logger.info("VideoChatTonePlayer", "[setDataSource]", e.getMessage());
                    }
                }

                // Reports once per play call whenever no branch marked the source as loaded.
                if (loadFailed) {
                    VCDependencyProvider.getBizDependency().getExceptionMonitor().reportException(new Throwable(""), "vc_exception_load_ring_data_error", null);
                }
                // After an error the completion event is ignored; otherwise a looping player seeks
                // to 0 and starts again, and a non-looping one stops itself.
                mediaPlayer.setOnCompletionListener(mp -> {
                    try {
                        if (hasError) {
                            Logger.info("VideoChatTonePlayer",
                                    "[start]", "OnCompletionListener mHasError = [" + hasError + "]");
                            return;
                        }
                        Logger.logInfo("VideoChatTonePlayer",
                                "[start]", "OnCompletionListener mIsLoop = [" + isLoop + "]");
                        if (isLoop) {
                            mp.seekTo(0);
                            mp.start();
                        } else {
                            stop();
                        }
                    } catch (Exception e) {
                        Logger.info("VideoChatTonePlayer", "[setOnCompletionListener]", e.getMessage());
                    }
                });

                // The retry check uses a post-increment against 3, so counts 0, 1 and 2 allow
                // three retries, and a fourth error ends playback. Each retry waits 1000 ms and
                // checks isLoop again, so a stop() in between cancels it. Returning true marks the
                // error as handled, so MediaPlayer does not call the completion listener.
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    hasError = true;
                    try {
                        if(mediaPlayer != null) {
                            boolean isPlaying = mediaPlayer.isPlaying();
                            Logger.info("VideoChatTonePlayer", "[start]", "onError, mIsLoop = [" + isLoop + "] what: " + what + ", extra: " + extra + ", isPlaying: " + isPlaying);
                            if(isPlaying) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.release();
                            mediaPlayer.setOnCompletionListener(null);
                            mediaPlayer.setOnErrorListener(null);
                        }

                        // 如果是循环播放且重试次数没超过最大次数，则重试
                        if(isLoop && errorRetryCount++ < maxErrorRetries) {
                            final boolean ringLocalPath = isRes;
                            final int ringAudioResId = audioResId;
                            final String ringLocalFilePath = localPath;
                            final int ringStreamType = streamType;
                            final boolean ringIsVoiceCall = isVoiceCall;
                            Logger.info("VideoChatTonePlayer", "[start]", "onError retry to play sound, errorRetryCount: " + errorRetryCount);
                            postRunnableDelayed(() -> {
                                if (isLoop) {
                                    play(ringLocalPath, ringAudioResId, ringLocalFilePath, ringStreamType, ringIsVoiceCall);
                                }
                            }, 1000);
                        } else {
                            Logger.info("VideoChatTonePlayer", "[start]", "onError stop retry");
                        }
                    } catch (Exception e) {
                        Logger.info("VideoChatTonePlayer", "[setOnErrorListener]", e.getMessage());
                    }
                    return true;
                });
                Logger.logInfo("VideoChatTonePlayer", "[start]", "mMediaPlayer prepareAsync, hashCode: " + mediaPlayer.hashCode());
                // Preparation is asynchronous; playback begins only in the prepared listener.
                mediaPlayer.prepareAsync();

                // On prepare, playback starts; if app notifications are disabled and offline
                // ringing is not active, the notification is also cleared.
                mediaPlayer.setOnPreparedListener(mp -> {
                    Logger.logInfo("VideoChatTonePlayer", "[start]", "onPrepared, hashCode: " + mp.hashCode());
                    mp.start();
                    NotificationDependency notificationDependency = DependencyProvider.getNotificationDependency();
                    if (null != notificationDependency
                            && !notificationDependency.isNotificationEnabled(AppContextProvider.getAppContext())
                            && !OfflineRingingFacade.INSTANCE.isRinging()) {
                        Logger.logInfo("VideoChatTonePlayer", "[start]", "clearNotification");
                        notificationDependency.clearNotification();
                    }
                });
            } catch (Exception e) {
                // Any failure while building the player is only logged, so a failed play leaves no
                // sound and no retry.
                Logger.info("VideoChatTonePlayer", "[startVideoChatMediaPlayer]", e.getMessage());
            }
        }
    }

    /**
     * 控制震动
     */
    static class VibrationController {

        private Context context;
        private Vibrator vibrator;
        /**
         * The default pattern is 31 segments alternating at 1000 ms each.
         */
        private int patternLength = 31;
        private int onDuration = 1000;
        private int offDuration = 1000;

        public VibrationController(Context context) {
            this.context = context;
            vibrator = (Vibrator) ApiProxy.getSystemServiceSafe(context, Context.VIBRATOR_SERVICE);
        }

        /**
         * The fallback pattern is 42 segments with 1000 ms at even indices and 500 ms at odd ones,
         * used after the first waveform throws.
         */
        private void useLongPattern() {
            patternLength = 42;
            onDuration = 1000;
            offDuration = 500;
        }

        /**
         * Even segments are silent (0) and odd ones run at full strength (255). For the default 31
         * segments this gives 16 silent and 15 strong seconds, 31 s in total.
         */
        private int[] buildAmplitudes() {
            int[] amplitudes = new int[patternLength];
            // 构建脉冲参数：
            for (int i = 0; i < patternLength; i++) {
                if (i % 2 == 0) {
                    amplitudes[i] = 0;
                } else {
                    amplitudes[i] = 255;
                }
            }
            return amplitudes;
        }

        /**
         * Even indices take onDuration and odd ones offDuration, aligning with the silent and
         * strong amplitudes. The long pattern gives 21 × 1000 + 21 × 500 = 31500 ms.
         */
        private long[] buildTimings() {
            long[] paddingPattern = new long[patternLength];
            // 构建脉冲参数：
            for (int i = 0; i < patternLength; i++) {
                if (i % 2 == 0) {
                    paddingPattern[i] = onDuration;
                } else {
                    paddingPattern[i] = offDuration;
                }
            }
            return paddingPattern;
        }

        /**
         * On API 33 and above, a waveform with ringtone usage is tried with the default pattern
         * and, if it throws, once more with the long one. Below 33, the timings-only API is used,
         * whose first entry is an initial wait, so even entries are off there as well. A repeat
         * index of -1 plays the pattern once.
         */
        public void vibrate(MeetingComponents meetingComponents) {
            final int sdkInt = Build.VERSION.SDK_INT;
            Logger.logInfo("VideoChatTonePlayer", "[startVibrate]", "SDK_INT=" + sdkInt);
            if (sdkInt >= 33) {
                // For Android 13+ (API level 33+)
                VibrationAttributes vibrationAttributes =
                        new VibrationAttributes.Builder()
                                .setUsage(VibrationAttributes.USAGE_RINGTONE)
                                .build();
                DependencyProvider.beforeVibrate();
                VibrationEffect vibrationEffect = VibrationEffect.createWaveform(buildTimings(), buildAmplitudes(),
                        -1);
                try {
                    vibrator.vibrate(vibrationEffect, vibrationAttributes);
                } catch (Exception e) {
                    Logger.error("VideoChatTonePlayer", "[startVibrate]", e);
                    // 先尝试修改震动脉冲
                    useLongPattern();
                    vibrationEffect = VibrationEffect.createWaveform(buildTimings(), buildAmplitudes(),
                            -1);
                    try {
                        vibrator.vibrate(vibrationEffect, vibrationAttributes);
                    } catch (Exception e2) {
                        // 先尝试修改震动脉冲参数，再次异常
                        Logger.error("VideoChatTonePlayer", "[startVibrate]", e2);
                    }
                }

            } else {
                // For Android 12L and below (API level 32 and below)
                AudioAttributes audioAttributes =
                        new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                                .build();
                try {
                    vibrator.vibrate(buildTimings(), -1, audioAttributes);
                } catch (Exception e) {
                    Logger.logInfo("VideoChatTonePlayer", "[startVibrate]", e.getMessage());
                }
            }
        }

        /**
         * The vibrator reference is set to null after cancelling, so a second cancel does nothing.
         */
        public void cancel() {
            if (null != vibrator) {
                try {
                    vibrator.cancel();
                } catch (Exception e) {
                    Logger.logInfo("VideoChatTonePlayer", "[stopVibrate]", e.getMessage());
                }
                vibrator = null;
            }
        }
    }
}

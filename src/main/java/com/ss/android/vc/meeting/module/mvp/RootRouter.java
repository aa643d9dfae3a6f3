/*
 * Base router that holds the meeting's root control and root view control; subclasses override the
 * module questions they need. Most answers are fixed defaults (false, 0, null, NONE, or nothing
 * done). A few work from the root control or its meeting: whether the host is present, listening
 * for lock changes, and the countdown's paused, finished and cleared states. Each of those returns
 * false or does nothing when the root control, the meeting or any step between them is null.
 */
package com.ss.android.vc.meeting.module.mvp;

import android.app.Activity;

import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.VideoChat;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.entity.LanguageItem;
import com.ss.android.vc.entity.LanguageType;
import com.ss.android.vc.entity.VcI18nKeyInfo;
import com.ss.android.vc.entity.VcMsgInfo;
import com.ss.android.vc.meeting.module.VCRootViewControl;
import com.ss.android.vc.meeting.module.VcRootControl;
import com.ss.android.vc.meeting.module.root.CountdownModel;

import app.fragment.presenter.MeetingSession;
import app.meeting.service.MeetingInfo;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import summary.MeetingAISummaryEntity;

/**
 * A module's way out to the rest of the meeting: the root control and the root view. The questions
 * and actions below are those a module's presenter asks of its router; a router answers those its
 * module needs, the others answer "no" (false, 0, none) and do nothing.
 */
public class RootRouter {
    /**
     * May be null; every method here that reads it checks for null first.
     */
    private final VcRootControl rootControl;
    private final VCRootViewControl rootViewControl;

    public RootRouter(VcRootControl rootControl, VCRootViewControl rootViewControl) {
        this.rootControl = rootControl;
        this.rootViewControl = rootViewControl;
    }

    public VcRootControl getRootControl() {
        return rootControl;
    }

    public VCRootViewControl getRootViewControl() {
        return rootViewControl;
    }

    /** The meeting this router's module belongs to; null without a root control. */
    public MeetingInfo getMeetingService() {
        return rootControl == null ? null : rootControl.getMeetingService();
    }

    // The meeting and its participants.
    public int getParticipantCount() { return 0; }
    public boolean isMicrophoneMuted() { return false; }
    public boolean isCameraEnabled() { return false; }
    public boolean isMuteAllEnabled() { return false; }
    public boolean isMeetingLocked() { return false; }
    public void unlockMeeting() { }
    public boolean isInterviewee() { return false; }
    public boolean isCreatorInternal() { return false; }
    public boolean isCreatorExternal() { return false; }
    public boolean isInValroNix() { return false; }
    public boolean isWebinarMeeting() { return false; }
    /** Whether the meeting's host (its video chat's host id) is among its participants now. */
    public boolean isMeetingOwnerActive() {
        // Walks the meeting's participant store and compares each participant's id with the host
        // id using equals. For example, host id "a" with participants "b" and "a" returns true at
        // the second participant.
        MeetingInfo meeting = getMeetingService();
        VideoChat videoChat = meeting == null ? null : meeting.getVideoChat();
        MeetingSession session = meeting == null ? null : meeting.getMeetingContext();
        // The host id is checked for null here because equals is called on it in the loop.
        if (videoChat == null || videoChat.getHostId() == null || session == null) return false;
        // The session's participant module and store are assumed present; only the session itself
        // is null-checked.
        for (Participant participant : session.getParticipantModule().getParticipantStore().getParticipants()) {
            if (videoChat.getHostId().equals(participant.getId())) return true;
        }
        return false;
    }

    /** Registers [listener] with the meeting's lock setting: it hears each lock and unlock. */
    public void onMeetingLockChanged(Function1<Boolean, Unit> listener) {
        // Registers nothing when the meeting, video chat or settings are missing, and the listener
        // is then never told. Nothing here unregisters it.
        MeetingInfo meeting = getMeetingService();
        VideoChat videoChat = meeting == null ? null : meeting.getVideoChat();
        VideoChatSettings settings = videoChat == null ? null : videoChat.getVideoChatSettings();
        if (settings != null) settings.addLockListener(listener);
    }
    public void openStatusPanel(Activity activity) { }
    /**
     * Stays false, in line with openStatusPanel opening nothing in this base.
     */
    public boolean isStatusPanelShown() { return false; }
    public void openParticipantList(Activity activity) { }
    public void openMeetingSettings(Activity activity) { }

    // Recording, transcribing and minutes.
    public InMeetingData.RecordMeetingData.RecordingStatus getRecordingStatus() {
        // NONE by default; isRecording and isMeetingRecordingAllowed likewise answer false until
        // overridden.
        return InMeetingData.RecordMeetingData.RecordingStatus.NONE;
    }
    public VcMsgInfo getLastMessageInfo() { return null; }
    public boolean isMeetingRecordingAllowed() { return false; }
    public boolean isRecording() { return false; }
    public void clearRecordingStatus() { }
    /**
     * This base never calls onResult, so a caller waiting on it hears nothing unless a router
     * overrides the method.
     */
    public void stopTranscribing(Function1<Boolean, Unit> onResult) { }
    public void viewTranscribing() { }
    /**
     * onResult is never called here either.
     */
    public void showMinutesDialog(Activity activity, Function1<Boolean, Unit> onResult) { }

    // The AI assistant and its quota.
    public LanguageItem getCurrentAiQuota() { return null; }
    public String getAiQuotaId() { return null; }
    public boolean isAiAssistantReady() { return false; }
    public boolean isAiChatAvailable() { return false; }
    public boolean isMyAiEnabled() { return false; }
    public boolean isAiSummaryActive() { return false; }
    public boolean isAiAnswerPending() { return false; }
    public void stopMyAi() { }
    public void startMyAi() { }
    public void refreshAiState() { }
    public void resetAiSession() { }
    /**
     * Null here, as are the AI quota, its id and the notice info, so callers must allow null.
     */
    public MeetingAISummaryEntity getMyAiState() { return null; }
    public Pair<Boolean, Pair<String, VcI18nKeyInfo>> getAiNoticeInfo() { return null; }
    public boolean isAiUsageUnlimited() { return false; }

    // Languages.
    public LanguageType getInterpretationLanguage() { return null; }
    /**
     * Null, with isSubtitleEnabled false: there is no subtitle language unless a router overrides
     * these.
     */
    public String getSubtitleLanguageType() { return null; }
    public boolean isSubtitleEnabled() { return false; }

    // The countdown.
    public boolean isCountdownOwner() { return false; }
    public boolean isCountdownRunning() { return false; }
    /**
     * True by default, so without an override the countdown reads as unset, in line with
     * isCountdownRunning being false and zero remaining time.
     */
    public boolean isCountdownUnset() { return true; }
    public boolean isProlongAllowed() { return false; }
    public long getCountdownRemainingTime() { return 0L; }
    /** The meeting's countdown stands still before its end: set, not running, time left. */
    public boolean isCountdownPaused() {
        CountdownModel countdown = rootControl == null ? null : rootControl.getCountdownModel();
        // Paused means set, not running and with more than zero time left. For example, a set
        // countdown stopped with 30 left gives true; one stopped at 0 gives false here and true in
        // isCountdownFinished.
        return countdown != null && countdown.isCountdownSet() && !countdown.isCountdownRunning() && countdown.getRemainingTime() > 0;
    }
    /** The meeting's countdown has run out: set, with no time left. */
    public boolean isCountdownFinished() {
        CountdownModel countdown = rootControl == null ? null : rootControl.getCountdownModel();
        // Whether the countdown is running is not checked: a set countdown with zero or negative
        // time left counts as finished.
        return countdown != null && countdown.isCountdownSet() && countdown.getRemainingTime() <= 0;
    }
    /** Clears the meeting's countdown: it closes (no countdown: nothing happens). */
    public void clearCountdown() {
        CountdownModel countdown = rootControl == null ? null : rootControl.getCountdownModel();
        // Closes the countdown model itself; the no-op closeCountdown below does not do this.
        if (countdown != null) countdown.close();
    }
    public void resetCountdown() { }
    public void pauseCountdown() { }
    public void endCountdown() { }
    public void closeCountdown() { }

    // The bottom bar.
    public void updateMediaStates(Boolean isAudioOpen, Boolean isVideoOpen, Boolean isShare, Boolean isUpdate) { }
    public void setPanelMode(int mode) { }
}

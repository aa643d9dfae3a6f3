/*
 * Extends the presenter's MeetingInfo with one meeting's session, id, video chat and a lookup of
 * services by class, and builds every default method on those. Getters that read the session or
 * the video chat give null or a default while those are missing. Service getters return the
 * service, return null, or make a new fallback object. Listener adders and removers forward to a
 * registered service and do nothing when none is registered, so a listener is kept only if it is
 * added after its service is registered. Wrappers such as MeetingModel and MeetingCallState are
 * built new on each call.
 */
package app.meeting.service;

import com.ss.android.vc.entity.VideoChat;
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingData;
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener;
import com.ss.vc.core.inmeeting.model.meetingdata.MeetingDataListener2;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.ParticipantRole;
import com.ss.android.vc.meeting.module.root.RecordControl;
import inmeeting.change.InMeetingChangeDataProcessor;

import app.fragment.presenter.DisplayModeListener;
import app.fragment.presenter.MeetingSession;
import app.fragment.presenter.RtcEventAdapter;
import app.fragment.presenter.RtcEventCallbacks;
import com.ss.android.vc.meeting.framework.meeting.rtcstream.MeetingStreamService;
import com.ss.android.vc.meeting.model.MeetingModel;
import com.ss.android.vc.meeting.model.ParticipantChangeListener;
import com.ss.android.vc.meeting.model.ParticipantListeners;
import com.ss.android.vc.meeting.module.viewmode.ViewModeActiveSpeakerManager;
import com.ss.android.vc.meeting.module.viewmode.ViewModeCoordinator;
import com.ss.android.vc.meeting.module.ecomode.EcoModeController;
import com.ss.vc.meeting.framework.meeting.DisplayMode;

/** What a meeting module may read of its meeting, and the services registered for it. */
public interface MeetingInfo extends app.fragment.presenter.MeetingInfo {
    MeetingSession getMeetingContext();

    /** The meeting's session, as the minutes modules name it: its context, null before it has one. */
    default MeetingSession getMeetingSession() {
        // Both names give the same session, so either may be used.
        return getMeetingContext();
    }

    String getMeetingId();

    VideoChat getVideoChat();

    /** The meeting's service of that class, or null when none is registered. */
    <T> T getService(Class<T> serviceClass);

    void addDataListener(MeetingDataListener listener);

    void removeDataListener(MeetingDataListener listener);

    /** The id the meeting was created under: its meeting id, or "" before it has one. */
    default String getCreatingId() {
        // Never null: callers get a string even before the meeting has an id.
        String id = getMeetingId();
        return id != null ? id : "";
    }

    /** Where the meeting came from; null before its video chat is known. */
    default VideoChat.MeetingSource getMeetingSource() {
        VideoChat videoChat = getVideoChat();
        return videoChat != null ? videoChat.getMeetingSource() : null;
    }

    /** A call or a meeting; null before its video chat is known. */
    default VideoChat.Type getType() {
        VideoChat videoChat = getVideoChat();
        return videoChat != null ? videoChat.getType() : null;
    }

    /** A ring tone may play while the meeting is idle (not yet or no longer in progress). */
    @Override
    default boolean canPlayRingTone() {
        MeetingSession session = getMeetingContext();
        // A missing session counts as idle, so a ring tone may play before the session exists.
        // This is always the negation of isMeetingActive.
        return session == null || session.isIdle();
    }

    /** Events are reported under the meeting's own session. */
    @Override
    default MeetingSession bridgeFinishStartedRecordingSession() {
        return getMeetingContext();
    }

    /** How the meeting is shown; null before the meeting has a session. */
    default DisplayMode getDisplayMode() {
        MeetingSession session = getMeetingContext();
        return session != null ? session.getDisplayMode() : null;
    }

    /** The meeting's eco mode: the registered controller, or one that reads the eco mode switch. */
    default EcoModeController getEcoModeController() {
        EcoModeController controller = getService(EcoModeController.class);
        // The fallback is made new on each call and not kept, so anything set on it is lost by the
        // next call; only a registered controller is shared.
        return controller != null ? controller : new EcoModeController();
    }

    /** The meeting's annotation bar; an off one when none is registered. */
    default AnnotationBar getAnnotationBar() {
        AnnotationBar bar = getService(AnnotationBar.class);
        // Same pattern: each fallback bar is new, with both flags false.
        return bar != null ? bar : new AnnotationBar();
    }

    /** The meeting's participant model; a not-ready one when none is registered. */
    default ParticipantModel getParticipantModel() {
        ParticipantModel model = getService(ParticipantModel.class);
        // Each call gets a new fallback, so setting ready on it does not reach the next caller.
        return model != null ? model : new ParticipantModel();
    }

    /** The meeting's follow state, or null when none is registered. */
    default FollowState getFollowState() {
        // No fallback here: callers must handle null.
        return getService(FollowState.class);
    }

    /** Adds a display mode listener to the meeting's registered listeners (none registered: not kept). */
    default void addEventListener(DisplayModeListener listener) {
        MeetingEventListeners listeners = getService(MeetingEventListeners.class);
        // Without the registered list the listener is dropped, not queued, so adding it before the
        // meeting registers the list loses it.
        if (listeners != null) listeners.add(listener);
    }

    default void removeEventListener(DisplayModeListener listener) {
        MeetingEventListeners listeners = getService(MeetingEventListeners.class);
        // Removing with nothing registered does nothing.
        if (listeners != null) listeners.remove(listener);
    }

    /** Adds an RTC event listener to the meeting's registered callbacks (none registered: not kept). */
    default void addCallback(RtcEventAdapter callback) {
        RtcEventCallbacks callbacks = getService(RtcEventCallbacks.class);
        if (callbacks != null) callbacks.add(callback);
    }

    default void removeCallback(RtcEventAdapter callback) {
        RtcEventCallbacks callbacks = getService(RtcEventCallbacks.class);
        if (callbacks != null) callbacks.remove(callback);
    }

    /** The meeting's stream manager, or null when none is registered. */
    default MeetingStreamService getStreamManager() {
        return getService(MeetingStreamService.class);
    }

    /** The meeting's participants as its session holds them. */
    default MeetingModel getMeetingModel() {
        // A new model is built on every call over the session of that moment, and the session is
        // passed even when it is null.
        return new MeetingModel(getMeetingContext());
    }

    /** The meeting's in-meeting data (its webinar state and name plates), or null when none is registered. */
    default MeetingData getMeetingData() {
        return getService(MeetingData.class);
    }

    /** Adds a participant listener to the meeting's registered ones (none registered: not kept). */
    default void addParticipantListener(ParticipantChangeListener listener) {
        ParticipantListeners listeners = getService(ParticipantListeners.class);
        if (listeners != null) listeners.add(listener);
    }

    default void removeParticipantListener(ParticipantChangeListener listener) {
        ParticipantListeners listeners = getService(ParticipantListeners.class);
        if (listeners != null) listeners.remove(listener);
    }

    /** Adds an active-speaker listener to the meeting's speaker manager (none registered: not kept). */
    default void addViewModeListener(ViewModeActiveSpeakerManager.ActiveSpeakerListener listener) {
        ViewModeActiveSpeakerManager manager = getService(ViewModeActiveSpeakerManager.class);
        if (manager != null) manager.addListener(listener);
    }

    default void removeViewModeListener(ViewModeActiveSpeakerManager.ActiveSpeakerListener listener) {
        ViewModeActiveSpeakerManager manager = getService(ViewModeActiveSpeakerManager.class);
        if (manager != null) manager.removeListener(listener);
    }

    /** Whom the view modes enlarge in this meeting. */
    default ViewModeCoordinator getViewModeCoordinator() {
        return new ViewModeCoordinator(getMeetingContext());
    }

    /** Whether the meeting's page is active; null when none is registered. */
    default AudioStateHolder getAudioStateHolder() {
        return getService(AudioStateHolder.class);
    }

    /** Adds a listener of the meeting's data changes; the meeting's session keeps it (none: not kept). */
    default void addMeetingDataChangeListener(MeetingDataListener2 listener) {
        MeetingSession session = getMeetingContext();
        // The session is skipped when it is this object itself, so the call never forwards back
        // into the same instance.
        if (session != null && session != this) session.addMeetingDataChangeListener(listener);
    }

    default void removeMeetingDataChangeListener(MeetingDataListener2 listener) {
        MeetingSession session = getMeetingContext();
        if (session != null && session != this) session.removeMeetingDataChangeListener(listener);
    }

    /** Adds a listener of the local participant's changes (its role, its audio) to the meeting's change processor. */
    default void addAudioListener(InMeetingChangeDataProcessor.InMeetingChangeListener listener) {
        InMeetingChangeDataProcessor processor = getService(InMeetingChangeDataProcessor.class);
        if (processor != null) processor.addListener(listener);
    }

    default void removeAudioListener(InMeetingChangeDataProcessor.InMeetingChangeListener listener) {
        InMeetingChangeDataProcessor processor = getService(InMeetingChangeDataProcessor.class);
        if (processor != null) processor.removeListener(listener);
    }

    /** This device's participant in the meeting, or null before it has joined. */
    default Participant getLocalParticipant() {
        MeetingSession session = getMeetingContext();
        // The participant store is reached through the session's participant module; only the
        // session itself is checked for null.
        return session != null ? session.getParticipantModule().getParticipantStore().getLocalParticipant() : null;
    }

    /** Whether this device's microphone is muted (a device that has not joined counts as muted). */
    default boolean isMicMuted() {
        Participant self = getLocalParticipant();
        // The || chain stops at the first true, so settings are read only when a participant
        // exists. No participant, or no settings, counts as muted.
        return self == null || self.getParticipantSettings() == null || self.getParticipantSettings().isMicrophoneMuted();
    }

    /** This device's role in the meeting; null before it has joined. */
    default ParticipantRole getParticipantRole() {
        Participant self = getLocalParticipant();
        return self != null ? self.getParticipantRole() : null;
    }

    /** Whether the meeting is in progress (its session no longer idle). */
    default boolean isMeetingActive() {
        MeetingSession session = getMeetingContext();
        return session != null && !session.isIdle();
    }

    /** Whether the meeting is being recorded, as its record control says. */
    default boolean isRecording() {
        RecordControl record = getService(RecordControl.class);
        // A null status and NONE both count as not recording; every other status counts as
        // recording.
        return record != null && record.getRecordingStatus() != null
                && record.getRecordingStatus() != InMeetingData.RecordMeetingData.RecordingStatus.NONE;
    }

    /** Whether the meeting is end-to-end encrypted, as its settings say. */
    default boolean isEncrypted() {
        VideoChat videoChat = getVideoChat();
        // A missing video chat or missing settings counts as not encrypted.
        return videoChat != null && videoChat.getVideoChatSettings() != null && videoChat.getVideoChatSettings().isEncrypted();
    }

    /** What the call offers now, read from its settings. */
    default MeetingCallState getCallState() {
        // The wrapper keeps the VideoChat object of this call, so a kept wrapper does not see a
        // VideoChat the meeting gets later.
        return new MeetingCallState(getVideoChat());
    }

    /** Whether the meeting's screen is shared now. */
    default MeetingShareState getShareManager() {
        // Holds the session of this call and asks it for a screen share each time isSharing runs.
        return new MeetingShareState(getMeetingContext());
    }

    /** The services of the user the meeting runs for, as the meeting knows its people. */
    default MeetingUserContext getUserComponentContext() {
        return new MeetingUserContext(getMeetingContext());
    }
}

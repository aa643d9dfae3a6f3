/*
 * Static entry points, one for each kind of in-meeting change, each taking a MeetingEventListener
 * and the changed value, for example participant, settings, mic, camera, lock and chat flags,
 * permissions, subtitle, webinar, transcription and display-order data. The class holds no state,
 * and every method body is empty, so no call reaches the listener, reads its arguments or depends
 * on call order. A null listener or null value therefore raises no exception.
 */
package vc.meeting.listener;

import com.ss.android.vc.entity.AICapabilityPermData;
import com.ss.android.vc.entity.AttendeePermission;
import com.ss.android.vc.entity.DravinixUser;
import com.ss.android.vc.entity.InMeetingData;
import com.ss.android.vc.entity.IntelligentMeetingSetting;
import com.ss.android.vc.entity.MeetingSecuritySetting;
import com.ss.android.vc.entity.NotesPermission;
import com.ss.android.vc.entity.PanelistPermission;
import com.ss.android.vc.entity.Participant;
import com.ss.android.vc.entity.TranscriptionInfoEntity;
import com.ss.android.vc.entity.VideoChatSettings;
import com.ss.android.vc.entity.WebinarStageInfoEntity;
import com.ss.android.vc.entity.customgridorder.VideoChatDisplayOrderInfoEntity;
import com.ss.android.vc.entity.follow.FollowInfo;
import com.ss.android.vc.entity.subtitle.VideoChatSubtitleSetting;
import com.ss.android.vc.entity.vote.VoteStatisticInfo;

import java.util.ArrayList;

public final class MeetingStateNotifier {

    /**
     * myself is accepted as a Participant but not forwarded; the listener is never dereferenced.
     */
    public static void notifyParticipant(MeetingEventListener listener, Participant myself) {
    }

    public static void notifySettings(MeetingEventListener listener, VideoChatSettings settings) {

    }

    /**
     * videoConnectDuration is a primitive long, so it has no null case; its value is discarded.
     */
    public static void notifyDuration(MeetingEventListener listener, long videoConnectDuration) {

    }

    public static void notifyVoteStatistic(MeetingEventListener listener, VoteStatisticInfo voteStatisticInfo) {

    }

    public static void notifyRaiseHandFlag(MeetingEventListener listener, boolean rose) {

    }

    /**
     * items is a raw ArrayList, so a list of any element type compiles here; the list is neither
     * read nor changed.
     */
    public static void notifyListItems(MeetingEventListener listener, ArrayList items) {

    }

    /**
     * As with the other boolean flag methods, the primitive parameter has no null case, and its
     * value is dropped without reaching the listener.
     */
    public static void notifyAudioFlag(MeetingEventListener listener, boolean unMuted) {
    }

    public static void notifyMicFlag(MeetingEventListener listener, boolean micStatus) {

    }

    public static void notifyCameraFlag(MeetingEventListener listener, boolean cameraStatus) {

    }

    public static void notifyLockFlag(MeetingEventListener listener, boolean isLocked) {

    }

    public static void notifyChatFlag(MeetingEventListener listener, boolean isChatForbidden) {

    }

    public static void notifyRollCall(MeetingEventListener listener, InMeetingData.RollCallInfo rollCallInfo) {

    }

    /**
     * Like notifyConnected, notifyDisconnected, notifyCallStarted, notifyCallEnded,
     * notifyRecordingStopped and notifyLiveStarted, it takes no payload and does nothing.
     */
    public static void notifyStateReset(MeetingEventListener listener) {
    }

    public static void notifyMuteFlag(MeetingEventListener listener, boolean paused) {

    }

    public static void notifyVideoFlag(MeetingEventListener listener, boolean show) {

    }

    public static void notifyWaitingFlag(MeetingEventListener listener, boolean isInWaitingRoom) {

    }

    public static void notifyConnected(MeetingEventListener listener) {

    }

    public static void notifyDisconnected(MeetingEventListener listener) {

    }

    public static void notifyMeetingDataForRoom(MeetingEventListener listener, InMeetingData.MeetingDataForRoom meetingDataForRoomData) {

    }

    public static void notifyCallStarted(MeetingEventListener listener) {

    }

    public static void notifyCallEnded(MeetingEventListener listener) {

    }

    public static void notifyScreenShared(MeetingEventListener listener, InMeetingData.ScreenSharedData screenSharedData) {

    }

    public static void notifyRecordingStopped(MeetingEventListener listener) {
    }

    public static void notifyCyteVan(MeetingEventListener listener, InMeetingData.CyteVanData cyteVanData) {
    }

    public static void notifyCountDown(MeetingEventListener listener, InMeetingData.CountDownInfo countDownInfo) {
    }

    public static void notifyFollowInfo(MeetingEventListener listener, FollowInfo followInfo) {
    }

    /**
     * Both String arguments are ignored, so their order and any null value have no effect.
     */
    public static void notifyStringPair(MeetingEventListener listener, String errorCode, String keyMatch) {
    }

    public static void notifyAttendeePermission(MeetingEventListener listener, AttendeePermission attendeePermission) {

    }

    public static void notifyNotesPermission(MeetingEventListener listener, NotesPermission notesPermission) {

    }

    public static void notifyHostTransferred(MeetingEventListener listener, InMeetingData.HostTransferredData hostTransferredData) {

    }

    public static void notifyUser(MeetingEventListener listener, DravinixUser dravinixUser) {
    }

    /**
     * isSpeaking is a boxed Boolean, so null can be passed; the body never unboxes it, so null
     * causes no NullPointerException.
     */
    public static void notifyUserUpdate(MeetingEventListener listener, DravinixUser dravinixUser, Boolean isSpeaking) {

    }

    public static void notifyTranscribeStatus(MeetingEventListener listener, InMeetingData.TranscribeStatusData transcribeStatusData) {

    }

    public static void notifyLiveMeeting(MeetingEventListener listener, InMeetingData.LiveMeetingData liveMeetingData) {
    }

    public static void notifyIntelligentSetting(MeetingEventListener listener, IntelligentMeetingSetting intelligentMeetingSetting) {
    }

    public static void notifyLiveStarted(MeetingEventListener listener) {
    }

    public static void notifySubtitleSetting(MeetingEventListener listener, VideoChatSubtitleSetting settings) {
    }

    public static void notifySubtitleStatus(MeetingEventListener listener, InMeetingData.SubtitleStatusData subtitleStatus) {
    }

    public static void notifySubType(MeetingEventListener listener, VideoChatSettings.SubType subType) {
    }

    public static void notifyWebinarStage(MeetingEventListener listener, WebinarStageInfoEntity stageInfoEntity) {

    }

    /**
     * Takes both the current and the fallback SecurityLevel; neither is compared nor passed on.
     */
    public static void notifySecurityLevelChanged(MeetingEventListener listener, MeetingSecuritySetting.SecurityLevel currentSecurityLevel, MeetingSecuritySetting.SecurityLevel fallbackSecurityLevel) {
    }

    public static void notifyRoomMeeting(MeetingEventListener listener, InMeetingData.RoomMeetingData roomMeetingData) {
    }

    public static void notifyRecordMeeting(MeetingEventListener listener, InMeetingData.RecordMeetingData recordMeetingData) {
    }

    public static void notifyScreenShareFlag(MeetingEventListener listener, boolean enable) {

    }

    public static void notifyTranscriptionInfo(MeetingEventListener listener, TranscriptionInfoEntity transcriptionInfo) {
    }

    public static void notifyDoubaoConversation(MeetingEventListener listener, InMeetingData.DoubaoConversationInfo doubaoConversationInfo) {
    }

    public static void notifyAiQuickActions(MeetingEventListener listener, InMeetingData.MyAIQuickActionsData myAIQuickActionsData) {
    }

    /**
     * displayOrderInfo is neither inspected nor stored, so the listener sees no change in order.
     */
    public static void notifyDisplayOrder(MeetingEventListener listener, VideoChatDisplayOrderInfoEntity displayOrderInfo) {
    }

    public static void notifyAiCapabilityPermission(MeetingEventListener listener, AICapabilityPermData aiCapabilityPermData) {
    }

    /**
     * As with every method in this class, the call returns at once, and panelistPermission stays
     * untouched.
     */
    public static void notifyPanelistPermission(MeetingEventListener listener, PanelistPermission panelistPermission) {
    }
}

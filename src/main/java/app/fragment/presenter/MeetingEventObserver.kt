/*
 * Declares every meeting callback with an empty default body, so an observer overrides only the
 * events it handles. The update callbacks that take two values pass the old value first and the
 * new value second.
 */
package app.fragment.presenter

import com.ss.android.vc.entity.InterpreterSetting
import com.ss.android.vc.entity.LanguageType
import com.ss.android.vc.entity.Participant

/**
 * A view of the meeting that the meeting's events are delivered to: the participant, interpreter and
 * webinar audience callbacks. Each does nothing unless the observer overrides it.
 */
interface MeetingEventObserver {
    fun onBecomeWebinarAttendee() {}
    /**
     * Maps each language to a set of strings, and that set may hold null entries.
     */
    fun onInterpreterChanged(languageType: Map<LanguageType, Set<String?>>, interpreterSetting: Participant) {}
    fun onInterpreterEnterMeeting(participant: Participant) {}
    fun onInterpreterLeaveMeeting(participant: Participant) {}
    fun onInterviewerChanged(groupInterviewSettings: Boolean, remoteCONTROL: Boolean) {}
    fun onMeetingExternalTagUpdate() {}
    fun onParticipantChangeProcessed() {}
    fun onParticipantInfoChanged(participant: Participant) {}
    fun onParticipantLeave(groupInterviewSettings: Participant) {}
    fun onParticipantSizeChanged() {}
    fun onParticipantsNameChanged() {}
    fun onParticipantsRoleChanged() {}
    fun onSelfInterpretationRoleUpdate(old: Participant, new: Participant) {}
    fun onSelfInterpretingLanguageUpdate(old: InterpreterSetting, new: InterpreterSetting) {}
    fun onSelfParticipantRoleUpdate(old: Participant, new: Participant) {}
    fun onSelfParticipantUpdate(self: Participant) {}
    fun onSelfRtcModeUpdate(old: Participant, new: Participant) {}
    fun onSelfToConfirmInterpretation(old: LanguageType, listenLan: LanguageType) {}
    fun onWebinarAttendeeChangeProcessed() {}
    fun onWebinarAttendeeLeave(participant: Participant) {}
    fun onWebinarAttendeeUpdate(participant: Participant) {}
    fun onWebinarAttendeeViewChangeProcessed() {}
    fun onWebinarAttendeeViewLeave(participant: Participant) {}
    fun onWebinarAttendeeViewUpdate(participant: Participant) {}
    /**
     * The participant may be null for the two live-audience callbacks, unlike the others.
     */
    fun onWebinarLiveAudienceDisConnect(participant: Participant?) {}
    fun onWebinarLiveAudienceRefuseConnect(participant: Participant?) {}
    fun refreshParticipantDialogTitleNum() {}
}

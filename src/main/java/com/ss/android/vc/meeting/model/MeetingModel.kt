/*
 * Reads a meeting's participants and sketch state through its session, falling back to an empty
 * list or null when the session or any module on the way is missing. It also declares the
 * callbacks a participant listener receives.
 */
package com.ss.android.vc.meeting.model

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.meeting.module.gridcontent.TriggerType
import com.ss.android.vc.meeting.utils.ParticipantUtil

/** A meeting's participants as its session's participant store holds them (none without a session). */
class MeetingModel(private val session: MeetingSession?) {
    /** The participants in the order they joined. */
    val participants: List<Participant>
        get() = session?.participantModule?.participantStore?.participants ?: emptyList()

    /** This device's participant, or null before it joined. */
    val localParticipant: Participant?
        get() = session?.participantModule?.participantStore?.localParticipant

    /** The participant who is [user] on that user's device; null when they are not in the meeting. */
    fun findParticipantByUser(user: DravinixUser?): Participant? = ParticipantUtil.findParticipant(session, user)

    /** The meeting's sketch (annotation) state: 1 while it is on, 0 while off; null without a sketch model. */
    val sketchState: Int?
        get() = session?.modelContainer?.sketchModel?.let { if (it.isSketchOn) 1 else 0 }

    /** Hears the meeting's participants change, and its quieter events (mute, page, remote audio). */
    interface InteractionEventIdle : ParticipantChangeListener
}

/** The members of [MeetingModel.InteractionEventIdle], at the top level where the Java meeting files reach them. */
interface ParticipantChangeListener {
    /**
     * ParticipantListeners always calls this with isFullData true, oldChangedUserIds null and
     * updatedByTag "meeting".
     */
    fun onParticipantChange(
        sortedParticipantList: List<Participant>, isFullData: Boolean, asRtcJoinId: String,
        asTriggerType: TriggerType, oldChangedUserIds: HashSet<String>?, updatedByTag: String
    )

    fun onParticipantsSynced(
        participants: List<Participant>, isAllParticipants: Boolean, asRtcJoinId: String,
        triggerType: TriggerType, updatedByTag: String
    )

    fun onParticipantInfoRefreshed()

    /**
     * A listener that does nothing else with this call and the two below can relay them to
     * MeetingModelDefaults, which keeps the last value for each listener.
     */
    fun onMeetingMuteChanged(isMeetingMuted: Boolean)

    fun onMeetingPageVisible()

    /**
     * rtcJoinId may be null; MeetingModelDefaults drops such an update.
     */
    fun onRemoteStreamStateChanged(rtcJoinId: String?, isAudioOn: Boolean)
}

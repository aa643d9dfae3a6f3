/*
 * Answers meeting questions, some from the current session and some from plain lists. The two
 * interviewer checks share interviewMeeting, which returns the current meeting's video chat only
 * when its id matches and the meeting came from an interview. They then compare an id against the
 * host id. The display and tenant checks read only their arguments. For example, tenant ids [1, 1,
 * 2] give two distinct values and count as external, while [5, 5], an empty list or null give
 * false.
 */
package com.ss.android.vc.meeting.framework.manager

import app.meeting.service.MeetingInfo
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.VideoChat
import com.ss.vc.meeting.framework.meeting.DisplayMode
import meeting.MeetingSessionManager
import meeting.reaction.MeetingParticipant

/** What the meeting's screens ask of a meeting: its interviewer, its display, its tenants. */
object MeetingUtil {
    /** Which id of a user names them. */
    enum class IdType { UserId, DeviceId }

    /**
     * True when [meetingId] is the current meeting, it comes from an interview, and [user] hosts it
     * (the interviewer). [idType] tells which of the user's ids to match against the host.
     */
    @JvmStatic
    fun isInterviewer(meetingId: String?, user: DravinixUser?, idType: IdType): Boolean {
        val videoChat = interviewMeeting(meetingId) ?: return false
        val id = when (idType) {
            IdType.UserId -> user?.userId
            // DeviceId falls back to the user id when the device id is null. For example, a null
            // deviceId with userId "u1" matches a host of "u1".
            IdType.DeviceId -> user?.deviceId ?: user?.userId
        }
        // A null user, or one with no id of the chosen kind, never matches, even when the host id
        // is also null.
        return id != null && id == videoChat.hostId
    }

    /** True when [participant] hosts the interview meeting [meetingId]. */
    @JvmStatic
    fun isInterviewerParticipant(meetingId: String?, participant: MeetingParticipant?): Boolean {
        val videoChat = interviewMeeting(meetingId) ?: return false
        // Only userId is compared, and a null participant or participant id returns false.
        return participant?.userId != null && participant.userId == videoChat.hostId
    }

    /** True while the meeting shows in its small floating window. */
    @JvmStatic
    fun isWindow(meetingInfo: MeetingInfo?): Boolean =
        meetingInfo?.meetingContext?.displayMode == DisplayMode.WINDOW

    /** True when the meeting's participants come from more than one tenant. */
    @JvmStatic
    fun isExternalByTenantIds(tenantIds: List<Long>?): Boolean = (tenantIds?.distinct()?.size ?: 0) > 1

    /** True when [participants] (those with a tenant) come from more than one tenant. */
    @JvmStatic
    fun isExternalByParticipants(participants: List<Participant>?): Boolean =
        (participants?.mapNotNull { it.tenantId }?.distinct()?.size ?: 0) > 1

    private fun interviewMeeting(meetingId: String?): VideoChat? {
        // With no current meeting, or no video chat in it, both interviewer checks return false.
        val session = MeetingSessionManager.getInstance().getCurrentMeeting() ?: return null
        val videoChat = session.videoChat ?: return null
        // A null id, or one naming any meeting other than the current one, gives no meeting, so
        // asking about any other meeting always returns false.
        if (meetingId == null || videoChat.id != meetingId) return null
        // Only meetings whose source is VC_FROM_INTERVIEW count.
        return if (videoChat.meetingSource == VideoChat.MeetingSource.VC_FROM_INTERVIEW) videoChat else null
    }
}

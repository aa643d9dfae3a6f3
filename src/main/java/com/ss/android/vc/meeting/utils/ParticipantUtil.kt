/*
 * Identity checks and lookups over a meeting's participant list. A participant matches another
 * only when both the user id and the device id match, so one user joined from two devices counts
 * as two participants. Lookups search session.participantModule.participantStore.participants
 * using these checks. Name lookups report through ParticipantCallback rather than returning a
 * value. diffParticipants compares two snapshots of the list position by position and grades the
 * change by whose entries differ.
 */
package com.ss.android.vc.meeting.utils

import app.fragment.presenter.MeetingSession
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.Participant
import com.ss.android.vc.entity.ParticipantType
import meeting.MeetingSessionManager
import com.ss.android.vc.entity.ParticipantMeetingRole
import com.ss.android.vc.entity.VideoChat
import meeting.reaction.MeetingParticipant

/** Who is who among a meeting's participants: the same user, the same device, this device's user. */
object ParticipantUtil {
    /** Same user on the same device. */
    @JvmStatic
    fun isSameParticipant(a: Participant?, b: Participant?): Boolean =
        a != null && b != null && a.id == b.id && a.deviceId == b.deviceId

    /**
     * Both the user id and the device id must match. Two nulls are never the same user, even
     * though all their fields would compare equal.
     */
    @JvmStatic
    fun isSameUser(a: DravinixUser?, b: DravinixUser?): Boolean =
        a != null && b != null && a.userId == b.userId && a.deviceId == b.deviceId

    /**
     * Pairs a Participant's id with a DravinixUser's userId, since the two types name the user
     * differently; findParticipant relies on this pairing.
     */
    @JvmStatic
    fun isSameUser(participant: Participant?, user: DravinixUser?): Boolean =
        participant != null && user != null && participant.id == user.userId && participant.deviceId == user.deviceId

    /** The participant is the signed-in user on this device. */
    @JvmStatic
    fun isSelf(participant: Participant?): Boolean =
        participant != null && participant.id == DependencyProvider.getUserId() &&
            participant.deviceId == DependencyProvider.getDeviceId()

    /**
     * The user id and device id are read from DependencyProvider on every call, not kept.
     */
    @JvmStatic
    fun isSelf(user: DravinixUser?): Boolean =
        user != null && user.userId == DependencyProvider.getUserId() && user.deviceId == DependencyProvider.getDeviceId()

    /**
     * Hands [callback] the display name of [participant]: its nickname, else that of the same
     * participant in [session]'s store; fails when neither has one.
     */
    @JvmStatic
    fun resolveParticipantName(session: MeetingSession?, participant: Participant?, callback: ParticipantCallback) {
        // The nickname of the passed object wins. Only when it is null is the store searched, for
        // an entry with the same id and device. A null participant matches no store entry, because
        // isSameParticipant rejects nulls.
        val name = participant?.nickname ?: session?.participantModule?.participantStore?.participants
            ?.firstOrNull { isSameParticipant(it, participant) }?.nickname
        // An empty nickname counts as resolved; only null fails.
        if (name != null) callback.onNameResolved(name) else callback.onFailed()
    }

    /** The participant of [session] who is [user] on that user's device; null when they are not in it. */
    @JvmStatic
    fun findParticipant(session: MeetingSession?, user: DravinixUser?): Participant? {
        if (session == null || user == null) return null
        // The first match wins, so if a user is listed twice with the same device, the earlier
        // entry is returned.
        return session.participantModule.participantStore.participants.firstOrNull { isSameUser(it, user) }
    }

    /** The name [session] shows under: its host's meeting nickname, else the meeting's id. */
    @JvmStatic
    fun getMeetingDisplayName(session: MeetingSession): String? =
        session.videoChat?.hostId?.let { host -> session.participantModule?.participantStore?.participants?.firstOrNull { it.id == host }?.nickname }
            ?: session.meetingId

    /** The participant the host focuses everyone's video on in [session]; null when none is focused or they are not in it. */
    @JvmStatic
    fun getFocusParticipant(session: MeetingSession?): Participant? =
        findParticipant(session, session?.meetingModules?.cyteVanControl?.focusUser)

    /** True when the host of the roll call running in [session] is among its participants. */
    @JvmStatic
    fun isHostJoined(session: MeetingSession?): Boolean =
        findParticipant(session, session?.inMeetingModules?.rollCallModel?.hostUser) != null

    /** No video can come from [participant]: their connection is down, or they are only invited by phone. */
    @JvmStatic
    fun isVideoUnavailable(participant: Participant?): Boolean =
        participant == null || participant.iceDisconnected || participant.isPSTNInvitation

    /** How two participant lists differ: not at all, in the current user's own entries only, or in others'. */
    enum class DIFF_TYPE { SAME, SELF_CHANGED, CHANGED }

    /**
     * Compares [newList] with [oldList] entry by entry: an entry differs when it is another
     * participant or the same one shown otherwise (name, avatar, stream, host, connection). A
     * difference in any entry of someone other than [currentUserId] is CHANGED; one only in the
     * current user's own entries is SELF_CHANGED.
     */
    @JvmStatic
    fun diffParticipants(newList: List<Participant?>, oldList: List<Participant?>, currentUserId: String?): DIFF_TYPE {
        // The result starts as SAME and can only rise to SELF_CHANGED. CHANGED returns at once, so
        // later entries are not examined.
        var result = DIFF_TYPE.SAME
        // The loop walks to the longer list's length, and the shorter list yields null past its
        // end, so an added or removed entry counts as a difference. Example: old [A] against new
        // [A, B] differs at index 1, where B meets null.
        for (index in 0 until maxOf(newList.size, oldList.size)) {
            val new = newList.getOrNull(index)
            val old = oldList.getOrNull(index)
            // Position matters: the same participants in a new order differ at every moved index,
            // so [A, B] against [B, A] differs at both indexes.
            if (isShownAlike(new, old)) continue
            // Only the user id is compared here, not the device, so the current user joined from
            // another device still counts as self. If the current user's entry at an index is
            // replaced by another user, both sides do not match and the result is CHANGED.
            val self = listOfNotNull(new, old).all { it.id == currentUserId }
            if (!self) return DIFF_TYPE.CHANGED
            result = DIFF_TYPE.SELF_CHANGED
        }
        return result
    }

    /**
     * Two missing entries count as alike, but one missing entry against a present one does not.
     * isSameParticipant is checked first, so a different id or device already makes the entries
     * differ.
     */
    private fun isShownAlike(a: Participant?, b: Participant?): Boolean {
        if (a == null || b == null) return a === b
        return isSameParticipant(a, b) && a.nickname == b.nickname && a.avatarKey == b.avatarKey &&
            a.rtcJoinId == b.rtcJoinId && a.is_host == b.is_host && a.iceDisconnected == b.iceDisconnected
    }

    /** The meeting's creator [userId] is the signed-in user, of this user's own organization. */
    @JvmStatic
    fun isInternalUser(userId: String?): Boolean = !userId.isNullOrEmpty() && userId == DependencyProvider.getUserId()

    /** The meeting's creator [userId] is someone other than the signed-in user. */
    @JvmStatic
    fun isExternalUser(userId: String?): Boolean = !userId.isNullOrEmpty() && userId != DependencyProvider.getUserId()

    /**
     * Tells [callback] the name of the participant who is [userId] on [deviceId] as [type] in the
     * meeting of [meetingId] that this device is in; onFailed when that meeting or participant is
     * not there.
     */
    @JvmStatic
    fun fetchParticipantDisplayName(meetingId: String, userId: String, deviceId: String, type: ParticipantType, callback: ParticipantCallback) {
        // Only the meeting this device is in now is searched. A meetingId for any other meeting
        // ends in onFailed, with no lookup anywhere else.
        val session = MeetingSessionManager.getInstance().getCurrentMeeting()?.takeIf { it.meetingId == meetingId }
        // The participant's userId is used when set, otherwise its id. The device and
        // participantType must match as well, so the same user joined as another type does not
        // match.
        val participant = session?.participantModule?.participantStore?.participants?.firstOrNull {
            (it.userId ?: it.id) == userId && it.deviceId == deviceId && it.participantType == type
        }
        // The nickname is passed on as found, without the store fallback that
        // resolveParticipantName uses.
        if (participant == null) callback.onFailed() else callback.onNameResolved(participant.nickname)
    }

    /** The sender of a message is the signed-in user (on this device, when the message names one). */
    @JvmStatic
    fun isLocalParticipant(sender: MeetingParticipant?): Boolean =
        sender != null && sender.userId == DependencyProvider.getUserId() &&
            (sender.deviceId == null || sender.deviceId == DependencyProvider.getDeviceId())

    /**
     * Hands [callback], later on the main thread, the name [participant] shows under in meeting
     * [meetingId]: their meeting nickname; fails without a participant.
     */
    @JvmStatic
    fun fetchDisplayName(
        meetingId: String?,
        meetingSource: VideoChat.MeetingSource?,
        role: ParticipantMeetingRole?,
        participant: Participant?,
        callback: ParticipantCallback,
    ) {
        // The name is delivered on a later pass of the main looper, even when this is called on
        // the main thread. The callback has therefore not run yet when this method returns.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            if (participant == null) callback.onFailed() else callback.onNameResolved(participant.nickname)
        }
    }
}

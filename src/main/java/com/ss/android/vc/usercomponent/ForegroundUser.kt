/*
 * Stands for the signed-in user as a MeetingComponents and takes its user id from
 * DependencyProvider on every call rather than keeping one. getPadSettings and rm build a new
 * PadSettings on each call. UserService answers lookups from the participant store of the meeting
 * that MeetingSessionManager calls current.
 */
package com.ss.android.vc.usercomponent

import app.fragment.presenter.MeetingComponents
import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.net.service.GetUserInfoListener
import com.ss.android.vc.net.service.VideoChatUser
import meeting.MeetingSessionManager

/** The user in the foreground, whose meeting data and preferences are in use. */
object ForegroundUser : MeetingComponents {
    @JvmStatic
    fun getInstance(): ForegroundUser = this

    override fun getUserId(): String = DependencyProvider.getUserId()

    /** The user in front runs in the foreground. */
    override fun isBackgroundEnabled(): Boolean = false

    @JvmStatic
    fun getForegroundUser(): ForegroundUser = this

    /** The foreground user's pad settings. */
    fun getPadSettings(): PadSettings = PadSettings(getUserId())

    /** The foreground user's lookups of other users, answered from the meeting in progress. */
    fun getUserService(): UserService = UserService

    /** Looks users up among the participants of the meeting in progress. */
    object UserService {
        /**
         * Answers the participant of [id] (its participant or user id) in the current meeting; a user the
         * meeting doesn't hold gets no answer.
         */
        fun getChatterById(id: String?, listener: GetUserInfoListener) {
            // A null id stops here, as do no current meeting and no participant whose participant
            // id or user id equals it. In each case the listener is never called.
            if (id == null) return
            val participant = MeetingSessionManager.getInstance().getCurrentMeeting()?.getParticipantModule()
                ?.getParticipantStore()?.getParticipants()?.firstOrNull { it.id == id || it.userId == id } ?: return
            // Missing fields are filled in: the asked id for a null user id, 0 for a null
            // participant type, and "" for a null nickname.
            listener.onGetUserInfo(
                VideoChatUser(participant.userId ?: id, participant.participantType?.number ?: 0, participant.nickname ?: "", participant.avatarKey)
            )
        }
    }

    /** The foreground user's pad and phone mode choice, kept with the pad settings. */
    fun rm(): PadSettings = getPadSettings()
}

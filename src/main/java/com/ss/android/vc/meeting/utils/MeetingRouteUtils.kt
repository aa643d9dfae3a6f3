/*
 * Decides whether a participant's profile can be opened, and opens it through a navigator looked
 * up in the Koin container at call time. showUserProfile does not repeat the checks of
 * canShowUserProfile, so a caller that skips those checks may pass a user whose id is null or
 * empty.
 */
package com.ss.android.vc.meeting.utils

import android.app.Activity
import android.util.Log
import app.fragment.presenter.MeetingSession
import com.ss.android.lark.team.TeamModule
import com.ss.android.vc.entity.DravinixUser
import com.ss.android.vc.entity.ParticipantType
import org.koin.java.KoinJavaComponent

/** Where a meeting's views lead out of the meeting: a participant's profile page. */
object MeetingRouteUtils {
    private const val TAG = "MeetingRouteUtils"

    /**
     * Whether [user]'s profile may open from [session]: only a known user of the program (a messenger
     * user with an id) has one, and only while the meeting is there to return to.
     */
    @JvmStatic
    fun canShowUserProfile(session: MeetingSession?, user: DravinixUser?): Boolean =
        session != null && user != null && !user.userId.isNullOrEmpty() && user.participantType == ParticipantType.LARK_USER

    /** Opens [user]'s profile through the profile page registered at the start; none registered: only logged. */
    @JvmStatic
    fun showUserProfile(activity: Activity, session: MeetingSession?, user: DravinixUser) {
        // The navigator is looked up on every call rather than kept, so one registered after this
        // object was first used is still found. getOrNull gives null instead of throwing when none
        // is registered.
        val navigator = KoinJavaComponent.getOrNull<TeamModule.UserProfileNavigator>(TeamModule.UserProfileNavigator::class.java)
        if (navigator == null) {
            Log.i(TAG, "no profile page for ${user.userId}")
            return
        }
        // With a null session the extras still carry the meeting_id key, with a null value.
        navigator.openUserProfile(activity, user.userId, mapOf("device_id" to user.deviceId, "meeting_id" to session?.getMeetingId()))
    }
}

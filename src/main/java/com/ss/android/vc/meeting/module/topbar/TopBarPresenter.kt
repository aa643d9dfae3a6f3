/*
 * Commands the meeting's models give the top bar: show, hide or enable it, bind the network
 * progress source (null allowed), pass on role changes and attach the hosting activity.
 */
package com.ss.android.vc.meeting.module.topbar

import android.app.Activity
import com.ss.android.vc.entity.ParticipantMeetingRole
import media.progress.ProgressInfo

/** The top bar of a meeting's screen as the meeting's models drive it. */
interface TopBarPresenter {
    fun showTopBar()

    fun hideTopBar()

    fun setTopBarEnabled(enabled: Boolean)

    fun bindNetworkSource(source: ProgressInfo?)

    fun onRoleChanged(role: ParticipantMeetingRole)

    fun attachActivity(activity: Activity)
}

/*
 * Answers meeting questions from a VideoChat. The host check compares its host id with the
 * signed-in user's id, and the record check compares its meeting source.
 */
package com.ss.vc.core.inmeeting.utils

import com.ss.android.vc.dependency.DependencyProvider
import com.ss.android.vc.entity.VideoChat

/** What the in-meeting modules ask of a meeting about this user. */
object MeetingUtil {
    /** True when the signed-in user hosts [videoChat]. */
    @JvmStatic
    fun isHost(videoChat: VideoChat?): Boolean {
        val hostId = videoChat?.hostId ?: return false
        val userId = DependencyProvider.getUserId()
        // An empty signed-in id never counts as the host, whatever the host id holds.
        return userId.isNotEmpty() && hostId == userId
    }

    /** True when [videoChat] is a meeting the minutes app records (its top bar and record host show). */
    @JvmStatic
    fun isRecordMeeting(videoChat: VideoChat?): Boolean {
        return videoChat?.meetingSource == VideoChat.MeetingSource.VC_FROM_RECORD
    }
}

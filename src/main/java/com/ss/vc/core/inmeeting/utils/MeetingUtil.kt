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
        return userId.isNotEmpty() && hostId == userId
    }
}

package com.ss.android.vc.entity.response

import com.ss.android.vc.entity.VideoChat

/** The server's answer to joining a meeting; response is the meeting it joined, null when refused. */
class JoinMeetingEntity(var response: VideoChat? = null)

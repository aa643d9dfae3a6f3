package com.ss.android.vc.entity.response

import com.ss.android.vc.entity.VideoChat

/** The server's answer to joining a calendar group meeting; response is null when refused. */
class JoinCalendarGroupMeetingEntity(var response: VideoChat? = null)

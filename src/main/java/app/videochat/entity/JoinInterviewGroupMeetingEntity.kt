package app.videochat.entity

import com.ss.android.vc.entity.VideoChat

/** The server's answer to joining an interview group meeting; videoChatResponse is null when refused. */
class JoinInterviewGroupMeetingEntity(var videoChatResponse: VideoChat? = null)

package app.videochat.entity

import com.ss.android.vc.entity.VideoChat

/** The server's answer to updating a video chat; videoChatResponse is null when it failed. */
class VideoChatResult(var videoChatResponse: VideoChat? = null)

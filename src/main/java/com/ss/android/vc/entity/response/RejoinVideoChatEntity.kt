package com.ss.android.vc.entity.response

import com.ss.android.vc.entity.VideoChat

/** The server's answer to rejoining a video chat; videoChat is null when it is gone. */
class RejoinVideoChatEntity(var videoChat: VideoChat? = null)

package app.videochat.entity

/** The server's answer to opening a groot channel: the channel's id, empty when none was opened. */
class OpenChannelResponse(val channelId: String = "")

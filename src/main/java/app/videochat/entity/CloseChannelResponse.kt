package app.videochat.entity

/** The server's answer to closing a groot channel. */
class CloseChannelResponse(val channelId: String = "")

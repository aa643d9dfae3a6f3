/*
 * Ties a sync channel kind to a channel id and to what that channel belongs to. Every constructor
 * argument has a default, UNKNOWN or the empty string, so ChannelMeta() with no arguments is
 * valid.
 */
package com.ss.android.vc.entity

/** A groot channel (the server's sync channel for a shared object) and what it is tied to. */
class ChannelMeta(
    val channel: GrootChannel = GrootChannel.UNKNOWN,
    val channelId: String = "",
    val associateType: AssociateType = AssociateType.UNKNOWN
) {
    enum class GrootChannel {
        UNKNOWN,
        FOLLOW,
        SKETCH,
        WHITEBOARD
    }

    enum class AssociateType {
        UNKNOWN,
        MEETING,
        BREAKOUT_ROOM
    }
}

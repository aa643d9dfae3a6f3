/*
 * A plain enum with no behavior; callers match on it to tell the entry paths apart.
 */
package com.ss.vc.core.inmeeting.module.lobby

/** Which server answer put the user into the lobby. */
enum class LobbyJoinType {
    UNKNOWN,
    JOIN_MEETING_RESPONSE,
    JOIN_CALENDAR_GROUP_MEETING_RESPONSE,
    UPDATE_VIDEO_CHAT_RESPONSE,
    JOIN_INTERVIEW_GROUP_MEETING_RESPONSE,
    REJOIN_VIDEO_CHAT_RESPONSE
}

/*
 * Classifies a server object into a LobbyJoinType for the lobby. Each of the five known entity
 * types maps to its own join type only when its response field is non-null. Null, an unmatched
 * type or a missing response all give UNKNOWN.
 */
package vc.lobby

import app.videochat.entity.JoinInterviewGroupMeetingEntity
import app.videochat.entity.VideoChatResult
import com.ss.android.vc.entity.response.JoinCalendarGroupMeetingEntity
import com.ss.android.vc.entity.response.JoinMeetingEntity
import com.ss.android.vc.entity.response.RejoinVideoChatEntity
import com.ss.vc.core.inmeeting.module.lobby.LobbyJoinType

object JoinTypeResolver {
  /**
   * True for any known type that has a response, so a VideoChatResult whose videoChatResponse is
   * null gives false.
   */
  @JvmStatic
  fun isJoinResponse(server: Any): Boolean {
    return getJoinType(server) != LobbyJoinType.UNKNOWN
  }

  @JvmStatic
  fun getJoinType(server: Any?): LobbyJoinType {
    return when (server) {
      null -> LobbyJoinType.UNKNOWN
      is JoinMeetingEntity ->
        if (server.response != null) LobbyJoinType.JOIN_MEETING_RESPONSE
        else LobbyJoinType.UNKNOWN
      is JoinCalendarGroupMeetingEntity ->
        if (server.response != null) LobbyJoinType.JOIN_CALENDAR_GROUP_MEETING_RESPONSE
        else LobbyJoinType.UNKNOWN
      is VideoChatResult ->
        if (server.videoChatResponse != null) LobbyJoinType.UPDATE_VIDEO_CHAT_RESPONSE
        else LobbyJoinType.UNKNOWN
      is JoinInterviewGroupMeetingEntity ->
        if (server.videoChatResponse != null) LobbyJoinType.JOIN_INTERVIEW_GROUP_MEETING_RESPONSE
        else LobbyJoinType.UNKNOWN
      is RejoinVideoChatEntity ->
        if (server.videoChat != null) LobbyJoinType.REJOIN_VIDEO_CHAT_RESPONSE
        else LobbyJoinType.UNKNOWN
      else -> LobbyJoinType.UNKNOWN
    }
  }
}

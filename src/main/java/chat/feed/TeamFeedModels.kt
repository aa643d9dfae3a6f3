package chat.feed

import com.ss.android.lark.chat.entity.Item
import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.team.api.entity.TeamEventEntityType
import com.ss.android.lark.team.entity.Team

/** What binding a chat to a team gave back: the team, the chat and the chat's feed item, each absent when not sent. */
data class TeamChatInfo(val team: Team?, val chat: Chat?, val item: Item?)

/** The chat that creating a team's chat made, if sent. */
data class ChatHolder(val chat: Chat?)

/** The chat and its feed item after unbinding the chat from its team, each absent when not sent. */
data class ChatItemPair(val chat: Chat?, val item: Item?)

/** The teams a chat belongs to by team id, and each team's weight in ordering their names. */
data class TeamMaps(val teams: Map<Long, Team>, val nameWeights: Map<Long, Int>)

/** A page of the team feed: its items, with the teams or the chats (feed previews) they show. */
data class FeedSnapshot(val items: List<Item>, val teams: List<Team>, val chats: List<Any>)

/** The feed previews of a team's chats as pushed. */
data class PreviewList(val previews: List<Any>)

/** A page of team events, and where the next page starts while [hasMore]. */
data class GroupPage(val events: List<ItemGroup2>, val nextOffset: Long?, val hasMore: Boolean?)

/** A team event: its text template, the values of the template's keys and when it happened. */
data class ItemGroup2(val template: String?, val values: Map<String, ItemSection>, val createTime: Long)

/** The value of one template key: its entities, to be joined with [joiner]. */
data class ItemSection(val items: List<TeamEventEntity>, val joiner: String?)

/** An entity named in a team event; for a chat, whether the operator is in it and whether it is the team's open chat. */
data class TeamEventEntity(
    val id: Long,
    val text: String?,
    val type: TeamEventEntityType,
    val operatorInChat: Boolean?,
    val isTeamOpenChat: Boolean?,
)

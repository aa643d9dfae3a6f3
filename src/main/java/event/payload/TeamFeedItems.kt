package event.payload

import com.ss.android.lark.team.entity.Team

/** The team feed's "create team" row; it carries nothing. */
class CreateTeamItem

/** The team feed's intro, shown when the user is in no team; it carries nothing. */
class TeamIntroItem

/** The team feed's loading row; it carries nothing. */
class TeamPlaceholderItem

/**
 * A team row of the feed: the team, whether its chats are folded ([collapse]) and its arrow
 * turned ([rotated]), and its badge: muted ([badgeHide]) and the unread count it shows ([badgeDot]).
 */
data class TeamItemPayload(
    val team: Team,
    val collapse: Boolean,
    val rotated: Boolean,
    val badgeHide: Boolean,
    val badgeDot: Int,
)

/** The row of a team's hidden chats: how many there are, [flag] when it sits at the top level. */
data class ListPayload(val timestamp: Long, val flag: Boolean, val count: Int)

/** A chat row under a team; [flag] when it sits at the top level rather than indented. */
data class TargetPayload(val target: TeamChatTarget, val flag: Boolean)

/** Who mentioned the user in a chat: the mention's [type], the mentioner [key] and their avatar. */
data class AtInfo(val type: Int, val key: String, val avatarKey: String?)

/** Whether a feed item is hidden from the team's chat list. */
data class FeedItemState(val isHidden: Boolean)

/** A team's chat as the team feed shows it: names, avatar, membership and its badge. */
data class TeamChatTarget(
    val teamId: Long,
    val chatId: String,
    val name: String,
    val avatarKey: String?,
    val item: FeedItemState,
    val isMember: Boolean,
    val isRemind: Boolean,
    val isDone: Boolean,
    val badgeCount: Int,
    val atInfo: AtInfo?,
)

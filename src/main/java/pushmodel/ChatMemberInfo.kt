/*
 * Carries a member backed by a Chat: the MemberInfo fields plus a timestamp, flags and two
 * nullable booleans.
 */
package pushmodel

import com.ss.android.lark.chat.entity.chat.Chat
import com.ss.android.lark.team.entity.TeamMemberType

class ChatMemberInfo(
    override val memberId: Long,
    override val memberType: TeamMemberType,
    override val orderedWeight: Long?,
    val timestamp: Long,
    val flags: Int,
    val chat: Chat,
    val firstFlag: Boolean?,
    val secondFlag: Boolean?,
) : MemberInfo

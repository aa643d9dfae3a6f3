/*
 * Carries a member backed by a Chatter: the MemberInfo fields plus a timestamp and a team member
 * meta that may be null.
 */
package pushmodel

import com.ss.android.lark.chat.entity.chatter.Chatter
import com.ss.android.lark.team.entity.TeamMemberMeta
import com.ss.android.lark.team.entity.TeamMemberType

class ChatterMemberInfo(
    override val memberId: Long,
    override val memberType: TeamMemberType,
    override val orderedWeight: Long?,
    val timestamp: Long,
    val memberMeta: TeamMemberMeta?,
    val chatter: Chatter,
) : MemberInfo

/*
 * Bare MemberInfo with only id and type; orderedWeight defaults to null.
 */
package pushmodel

import com.ss.android.lark.team.entity.TeamMemberType

data class IdentityMemberInfo(
    override val memberId: Long,
    override val memberType: TeamMemberType,
    override val orderedWeight: Long? = null,
) : MemberInfo

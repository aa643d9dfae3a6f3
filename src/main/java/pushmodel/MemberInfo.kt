/*
 * Shared shape of member entries: id, team member type and an optional ordering weight.
 */
package pushmodel

import com.ss.android.lark.team.entity.TeamMemberType

interface MemberInfo {
    val memberId: Long
    val memberType: TeamMemberType
    val orderedWeight: Long?
}

/*
 * One page of members with a next cursor, a more-pages flag and a completeness flag.
 */
package pushmodel

class MemberListResult(
    val members: List<MemberInfo>,
    val nextCursor: Long?,
    val hasMore: Boolean,
    val isComplete: Boolean,
)

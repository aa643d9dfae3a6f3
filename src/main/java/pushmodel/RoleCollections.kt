/*
 * Null-tolerant role lookups on team role collections: a null or empty collection gives false,
 * since ?.any yields null or false and only true passes == true.
 */
package pushmodel

import com.ss.android.lark.team.entity.TeamRole

fun Collection<TeamRole>?.containsAdmin(): Boolean {
    return this?.any { it == TeamRole.ADMIN } == true
}

fun Collection<TeamRole>?.containsOwner(): Boolean {
    return this?.any { it == TeamRole.OWNER } == true
}

fun Collection<TeamRole>?.containsAdminOrOwner(): Boolean {
    return this?.any { it == TeamRole.OWNER || it == TeamRole.ADMIN } == true
}

/*
 * Holds the two roles that TeamModelParser can produce; other server roles are dropped.
 */
package com.ss.android.lark.team.entity

/** The roles a team member may hold that the team's permissions check. */
enum class TeamRole {
    OWNER,
    ADMIN,
}

package com.ss.android.lark.team.entity

/** The current user's membership in a team: their roles and the membership's own version. */
class TeamUserEntity(
    val userRoles: List<TeamRole>?,
    val version: Long?,
)

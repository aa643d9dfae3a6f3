package com.ss.android.lark.team.entity

/** A team member's standing in the team: its roles and the version of this record. */
data class TeamMemberMeta(
    val memberId: Long,
    val roles: List<TeamRole> = emptyList(),
    val version: Long = 0L,
)

package com.ss.android.lark.team.entity

/**
 * A team as the client holds it: its version, raised by each change, and the current user's
 * membership in it (absent when the user isn't a member).
 */
class Team(
    val version: Long,
    val teamUserEntity: TeamUserEntity?,
)

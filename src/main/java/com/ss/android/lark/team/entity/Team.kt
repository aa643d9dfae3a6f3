package com.ss.android.lark.team.entity

/**
 * A team as the client holds it: its version, raised by each change, and the current user's
 * membership in it (absent when the user isn't a member); its id, name and avatar.
 */
class Team(
    val version: Long,
    val teamUserEntity: TeamUserEntity?,
    val id: Long = 0,
    val name: String = "",
    val avatarKey: String? = null,
)

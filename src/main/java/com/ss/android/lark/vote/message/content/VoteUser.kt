package com.ss.android.lark.vote.message.content

/** A user who chose an option. */
data class VoteUser(
    val id: String,
    val name: String?,
    val avatarKey: String?,
    val tenantId: String?,
    val tags: List<String>,
)

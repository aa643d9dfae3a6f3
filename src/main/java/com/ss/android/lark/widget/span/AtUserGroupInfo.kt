package com.ss.android.lark.widget.span

/** A user group mentioned in a message's text: its id and the name shown after the @. */
class AtUserGroupInfo @JvmOverloads constructor(
    @JvmField val userGroupId: String,
    @JvmField val name: String? = null,
)

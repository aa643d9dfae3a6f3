package com.ss.android.lark.profile.func.manage

/** The manager of a department a user administers: the chatter's id and name. */
data class ManagementChatter(val chatterId: String, val name: String?)

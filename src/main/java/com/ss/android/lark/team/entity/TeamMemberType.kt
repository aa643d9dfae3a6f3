/*
 * Lists the member kinds; UNKNOWN covers a member that is neither kind.
 */
package com.ss.android.lark.team.entity

/** What a team member is: a chat (group) of the team or a single chatter (user). */
enum class TeamMemberType {
    UNKNOWN,
    CHAT,
    CHATTER,
}

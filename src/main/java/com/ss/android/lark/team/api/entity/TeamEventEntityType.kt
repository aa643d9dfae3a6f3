/*
 * Maps the number an event gives for an entity to its kind; numbers not listed become UNKNOWN.
 */
package com.ss.android.lark.team.api.entity

/** What an entity named in a team event is. */
enum class TeamEventEntityType(val value: Int) {
    UNKNOWN(0),
    USER(1),
    CHAT(2),
    TEAM(3),
    ;

    companion object {
        /** The type of [value]; UNKNOWN for a value none has. */
        @JvmStatic
        fun fromValue(value: Int): TeamEventEntityType = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

/*
 * Maps a pushed action number to what the team feed does with the items; numbers not listed become
 * UNKNOWN.
 */
package com.ss.android.lark.team.entity

/**
 * What a push of team feed items asks: add or update them, or remove them.
 */
enum class PushItemsAction(val value: Int) {
    UNKNOWN(0),
    UPSERT(1),
    DELETE(2),
    ;

    companion object {
        /** The action of the pushed value; UNKNOWN for a value none has. */
        @JvmStatic
        fun fromValue(value: Int): PushItemsAction = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}

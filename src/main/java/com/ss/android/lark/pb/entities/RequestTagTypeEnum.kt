/*
 * Numbers each kind for the wire; fromValue scans the constants in order, so fromValue(2) gives
 * STATUS_TAG and fromValue(3) gives null.
 */
package com.ss.android.lark.pb.entities

/** The kind of tag a request asks for. */
enum class RequestTagTypeEnum(val value: Int) {
    UNKNOWN_TAG_TYPE(0), RELATION_TAG(1), STATUS_TAG(2);

    companion object {
        /** The constant of the given number, or null for a number none has. */
        @JvmStatic
        fun fromValue(value: Int): RequestTagTypeEnum? = entries.firstOrNull { it.value == value }
    }
}

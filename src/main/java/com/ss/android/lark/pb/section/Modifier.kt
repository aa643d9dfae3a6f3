/*
 * Pairs a mark's kind with its span and text, both null unless set on the Builder; the nested
 * ModifierType maps wire numbers to kinds.
 */
package com.ss.android.lark.pb.section

/** A mark on a part of a section's title: its kind and what it says. */
class Modifier private constructor(b: Builder) {
    val type: ModifierType? = b.type
    val meta: ModifierMeta? = b.meta

    enum class ModifierType(val value: Int) {
        UNKNOWN_MODIFIER(0), HIGHLIGHT(1), TAG(2);

        companion object {
            /**
             * fromValue(1) gives HIGHLIGHT; a number that no kind has, such as 3, gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): ModifierType? = entries.firstOrNull { it.value == value }
        }
    }

    class Builder {
        var type: ModifierType? = null
        fun type(type: ModifierType?) = apply { this.type = type }
        var meta: ModifierMeta? = null
        fun meta(meta: ModifierMeta?) = apply { this.meta = meta }

        fun build() = Modifier(this)
    }
}

/*
 * Pairs a title mark's kind with its meta; both stay null until given.
 */
package com.bytedance.lark.pb.search.sections.v1

/** A mark on a part of a section's title: its kind and what it says. */
class Modifier(val type: ModifierType? = null, val meta: ModifierMeta? = null) {
    enum class ModifierType(val value: Int) { UNKNOWN_MODIFIER(0), HIGHLIGHT(1), TAG(2) }
}

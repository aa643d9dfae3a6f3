/*
 * Built through Builder with every field null unless set; title_modifiers mark spans of title, and
 * each Modifier carries its own ModifierMeta.
 */
package com.ss.android.lark.pb.section

/** A section's title line: title, avatar, action and the marks on the title. */
class SectionHeader private constructor(b: Builder) {
    val title: String? = b.title
    /**
     * Both avatar_key and avatar_url may be set at once, and this class does not choose between
     * them.
     */
    val avatar_key: String? = b.avatar_key
    val avatar_url: String? = b.avatar_url
    val action: Action? = b.action
    /**
     * Null when unset, which differs from an empty list; the list is kept as given, not copied.
     */
    val title_modifiers: List<Modifier>? = b.title_modifiers

    class Builder {
        var title: String? = null
        fun title(title: String?) = apply { this.title = title }
        var avatar_key: String? = null
        fun avatar_key(avatar_key: String?) = apply { this.avatar_key = avatar_key }
        var avatar_url: String? = null
        fun avatar_url(avatar_url: String?) = apply { this.avatar_url = avatar_url }
        var action: Action? = null
        fun action(action: Action?) = apply { this.action = action }
        var title_modifiers: List<Modifier>? = null
        fun title_modifiers(title_modifiers: List<Modifier>?) = apply { this.title_modifiers = title_modifiers }

        fun build() = SectionHeader(this)
    }
}

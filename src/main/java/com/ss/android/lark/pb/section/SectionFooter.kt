/*
 * Built through Builder, with each part null unless set; action is a section Action, the same type
 * the header uses for its tap.
 */
package com.ss.android.lark.pb.section

/** The line under a section of results: its avatar, text and action. */
class SectionFooter private constructor(b: Builder) {
    val avatar_key: String? = b.avatar_key
    val text: String? = b.text
    val action: Action? = b.action

    class Builder {
        var avatar_key: String? = null
        fun avatar_key(avatar_key: String?) = apply { this.avatar_key = avatar_key }
        var text: String? = null
        fun text(text: String?) = apply { this.text = text }
        var action: Action? = null
        fun action(action: Action?) = apply { this.action = action }

        fun build() = SectionFooter(this)
    }
}

/*
 * Built only through Builder: each setter stores its value and returns the builder for chaining,
 * and build() copies the current values into a new status.
 */
package com.ss.android.lark.pb.entities

/** A custom status a user has set: its title, icon and when it holds. */
class ChatterCustomStatus private constructor(b: Builder) {
    /**
     * Every field stays null when its setter was not called, and later changes to the builder do
     * not reach a status already built.
     */
    val title: String? = b.title
    val icon_key: String? = b.icon_key
    val effective_interval: StatusEffectiveInterval? = b.effective_interval

    class Builder {
        var title: String? = null
        fun title(title: String?) = apply { this.title = title }
        var icon_key: String? = null
        fun icon_key(icon_key: String?) = apply { this.icon_key = icon_key }
        var effective_interval: StatusEffectiveInterval? = null
        fun effective_interval(effective_interval: StatusEffectiveInterval?) = apply { this.effective_interval = effective_interval }

        fun build() = ChatterCustomStatus(this)
    }
}

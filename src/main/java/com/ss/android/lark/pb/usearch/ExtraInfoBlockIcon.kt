/*
 * Holds an icon's key and colour, both optional and set through Builder; build reads them once, so
 * later setter calls don't change a built icon.
 */
package com.ss.android.lark.pb.usearch

/** The icon before an extra info block: its image key and colour token. */
class ExtraInfoBlockIcon private constructor(b: Builder) {
    val icon_key: String? = b.icon_key
    val color: String? = b.color

    class Builder {
        var icon_key: String? = null
        fun icon_key(icon_key: String?) = apply { this.icon_key = icon_key }
        var color: String? = null
        fun color(color: String?) = apply { this.color = color }

        fun build() = ExtraInfoBlockIcon(this)
    }
}

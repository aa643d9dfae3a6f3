/*
 * Built through Builder, with url and extras null unless set; extras stays a raw string here, and
 * nothing in this class parses it.
 */
package com.ss.android.lark.pb.section

/** What tapping a section's header or footer does, as the server takes it: the link and its extras (JSON). */
class Action private constructor(b: Builder) {
    val url: String? = b.url
    val extras: String? = b.extras

    class Builder {
        var url: String? = null
        fun url(url: String?) = apply { this.url = url }
        var extras: String? = null
        fun extras(extras: String?) = apply { this.extras = extras }

        fun build() = Action(this)
    }
}

/*
 * Built through Builder with start, length and text each null unless set; nothing here checks that
 * the span is non-negative or fits inside the title.
 */
package com.ss.android.lark.pb.section

/** The span of a section title a modifier marks, and the text it shows there. */
class ModifierMeta private constructor(b: Builder) {
    val start: Int? = b.start
    val length: Int? = b.length
    val text: String? = b.text

    class Builder {
        var start: Int? = null
        fun start(start: Int?) = apply { this.start = start }
        var length: Int? = null
        fun length(length: Int?) = apply { this.length = length }
        var text: String? = null
        fun text(text: String?) = apply { this.text = text }

        fun build() = ModifierMeta(this)
    }
}

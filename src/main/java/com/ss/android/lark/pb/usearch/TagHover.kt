/*
 * Holds a tag's hover title and content, both nullable, made through TagHoverBuilder because the
 * constructor is private; build reads the values set at that moment.
 */
package com.ss.android.lark.pb.usearch

/** What shows when a result's tag is held: a title and content. */
class TagHover private constructor(b: TagHoverBuilder) {
    val title: String? = b.title
    val content: String? = b.content

    class TagHoverBuilder {
        var title: String? = null
        fun title(title: String?) = apply { this.title = title }
        var content: String? = null
        fun content(content: String?) = apply { this.content = content }

        fun build() = TagHover(this)
    }
}

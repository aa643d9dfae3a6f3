/*
 * Gives a RichTextBuilder its markdown writers, one per element tag. registerTagHandler is a
 * one-line helper that stores a handler in the builder's tagHandlers map, keyed by tag.
 */
package com.ss.android.lark.richtextmd.parse.ext

import app.richtext.handler.RichTextBuilder
import app.richtext.handler.RichTextTagHandler
import com.ss.android.lark.widget.richtext.RichTextElement

/** Sets the tag handlers that a [RichTextBuilder] writes markdown with. */
interface RichTextMdConfigurer {
    fun configure(builder: RichTextBuilder)
}

/** Writes elements of [tag] with [handler]; a later handler for the same tag replaces an earlier one. */
fun RichTextBuilder.registerTagHandler(tag: RichTextElement.RichTextTag, handler: RichTextTagHandler) {
    tagHandlers[tag] = handler
}

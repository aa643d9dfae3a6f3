/*
 * Each implementation appends the text and spans of one element of type T to the builder, given
 * the context and light config.
 */
package com.ss.android.lark.widget.light.processor

import android.content.Context
import com.ss.android.lark.widget.light.LightConfig
import spannable.SpannableBuilder

/** Appends one kind of rich text element ([T]) to a light text being built. */
interface SpanProcessor<T> {
    fun process(context: Context, builder: SpannableBuilder, data: T, config: LightConfig)
}

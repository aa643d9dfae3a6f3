/*
 * A fun interface, so a Kotlin lambda taking context and url implements it.
 */
package com.ss.android.lark.lynxkit.template

import android.content.Context

/** Loads a Lynx template: null when this loader has none at [url]. */
fun interface ILynxTemplateLoader {
    fun load(context: Context, url: String): ByteArray?
}

/*
 * One Gson is made with the companion and reached through instance; the private constructor keeps
 * it the only one.
 */
package com.ss.android.lark.widget.richtext.json

import com.google.gson.Gson

/** The rich text JSON reader: one shared Gson that the element property parsers read with. */
class RichTextJsonParser private constructor() {
    val gson: Gson = Gson()

    companion object {
        @JvmStatic
        val instance: RichTextJsonParser = RichTextJsonParser()
    }
}

/*
 * A fun interface, so a Kotlin lambda can be passed where one is expected.
 */
package com.ss.lark.android.passport.biz.widget

/** Hears each change of an input field's text. */
fun interface InputContentListener {
    fun onInputContent(content: String)
}

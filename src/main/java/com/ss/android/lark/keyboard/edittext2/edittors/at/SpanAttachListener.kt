/*
 * A single callback, which receives the field the span has just been attached to.
 */
package com.ss.android.lark.keyboard.edittext2.edittors.at

import com.ss.android.lark.keyboard.edittext2.base.FunctionEditText

/** Told when the span it is (an editor laid on the text) is attached to a text field. */
interface SpanAttachListener {
    fun onSpanAttached(text: FunctionEditText)
}

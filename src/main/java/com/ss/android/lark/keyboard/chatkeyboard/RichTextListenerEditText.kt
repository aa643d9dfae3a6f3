/*
 * A pair of callbacks that implementers such as AtEditor use to reset state before a rich text
 * load and rebuild it afterwards.
 */
package com.ss.android.lark.keyboard.chatkeyboard

import com.ss.android.lark.widget.richtext.RichText

/** An editor component told before a rich text is set into the editor and after it has loaded. */
interface RichTextListenerEditText {
    fun notifyBeforeRichTextChange(richText: RichText?)
    fun notifyAfterRichTextChange(richText: RichText?)
}

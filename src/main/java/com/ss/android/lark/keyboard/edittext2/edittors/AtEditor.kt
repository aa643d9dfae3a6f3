/*
 * Clears its mention list before each load and rebuilds it afterwards from the rich text's at ids.
 */
package com.ss.android.lark.keyboard.edittext2.edittors

import com.ss.android.lark.keyboard.chatkeyboard.RichTextListenerEditText
import com.ss.android.lark.widget.richtext.RichText

/**
 * The message editor's mention component: it keeps the user ids mentioned in the text loaded last,
 * and is told of each rich text set into the editor.
 */
open class AtEditor : RichTextListenerEditText {
    /** The user ids mentioned in the rich text loaded last. */
    var mentionedUserIds: List<String> = emptyList()
        private set

    override fun notifyBeforeRichTextChange(richText: RichText?) {
        // The list is emptied before each load, so nothing from the previous text survives it.
        mentionedUserIds = emptyList()
    }

    override fun notifyAfterRichTextChange(richText: RichText?) {
        // Each at id is looked up in the element dictionary. Ids with no element, or whose
        // property is not a mention, are dropped. A null rich text gives an empty list.
        mentionedUserIds = richText?.atIds.orEmpty().mapNotNull {
            (richText?.elements?.dictionary?.get(it)?.property as? com.ss.android.lark.widget.richtext.RichTextElement.AtProperty)?.userId
        }
    }

    companion object {
        /** The key the editor's mention component is registered under. */
        @JvmField
        val FACTORY: () -> Any = { AtEditor() }
    }
}

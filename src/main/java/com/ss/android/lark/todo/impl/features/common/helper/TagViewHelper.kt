/*
 * One shared instance appends a name's tags to the text a view already shows.
 */
package com.ss.android.lark.todo.impl.features.common.helper

import android.widget.TextView
import com.ss.android.lark.chat.entity.tag.TagData

/** Shows a name's tags after it in its text view. */
class TagViewHelper private constructor() {

    /** Appends each tag of [tagData] to the name [view] shows, as "Name [tag]"; none for null. */
    fun bindTagData(view: TextView, tagData: TagData?) {
        // Empty tag strings are dropped, and when no tags are left the view keeps its text
        // unchanged.
        val tags = tagData?.tags?.filter { it.isNotEmpty() }.orEmpty()
        if (tags.isEmpty()) {
            return
        }
        // The tags go after whatever the view shows now, so the name must be set first: "Name"
        // with tags "x" and "y" becomes "Name [x] [y]".
        view.text = buildString {
            append(view.text)
            tags.forEach { append(" [").append(it).append(']') }
        }
    }

    companion object {
        @JvmStatic
        val instance = TagViewHelper()
    }
}

/*
 * Contract for inserting a hashtag into editable text at a given cursor position.
 */
package app.keyboard.hashtag

import android.text.Editable

interface HashTagInserter {
    fun insertHashTag(editable: Editable, cursorPos: Int)
}

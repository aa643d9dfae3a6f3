/*
 * A callback pair for mention taps, each given the view, the target url and the shown text; only
 * the long-click form returns a result.
 */
package app.richtext.listeners

import android.view.View

/** Told of clicks and long clicks on a mention (at) in rich text: where it points and its text. */
interface TextSelectionListener {
    fun onTextClick(v: View, url: String, text: String)

    /** True when the long click was handled. */
    fun onTextLongClick(v: View, url: String, text: String): Boolean
}

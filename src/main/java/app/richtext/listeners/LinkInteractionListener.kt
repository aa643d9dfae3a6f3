/*
 * A callback pair for mention taps; the long-click form reports whether it consumed the event,
 * while the plain click returns nothing.
 */
package app.richtext.listeners

import android.view.View

/** Told of taps on a mention in rich text: [letter] is the id of what it names. */
interface LinkInteractionListener {
    fun onLinkClick(v: View, anchor: String, url: String, isHighlight: Boolean, letter: String)

    /** True when the long click was handled. */
    fun onLinkLongClick(v: View, content: String, customText: String, isHighlight: Boolean): Boolean
}

/*
 * Converts styled text from an edit box back into a markdown node tree.
 */
package markdown

import android.text.Spanned
import org.commonmark.node.Node

/** Turns styled text (as an edit box holds it) back into a markdown document tree. */
interface NodeConverter {
    fun convert(text: Spanned): Node
}

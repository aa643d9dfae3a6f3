/*
 * Markup node wrapping a single text string; copy returns a new node with the same text.
 */
package quaretra

import markup.ImageCoverListener
import richtext.markup.QuareTra

class TextOnlyNode(val text: String) : QuareTra() {

    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra {
        return TextOnlyNode(text)
    }
}

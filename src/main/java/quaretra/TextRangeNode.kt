/*
 * Markup node for a tagged span from start to end with a label and a level, both reassignable;
 * copy carries all five fields into a new node.
 */
package quaretra

import markup.ImageCoverListener
import richtext.markup.QuareTra

class TextRangeNode(val tag: String, var label: String, val start: Int, val end: Int, var level: Int) : QuareTra() {

    override fun copy(): QuareTra {
        return TextRangeNode(tag, label, start, end, level)
    }

    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }
}

/*
 * Markup node holding a list of ImageNode children; copy copies each child and casts each copy
 * back to ImageNode.
 */
package quaretra

import markup.ImageCoverListener
import richtext.markup.ImageNode
import richtext.markup.QuareTra

class ChildrenNode(val children: List<ImageNode> = emptyList()) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra {
        return ChildrenNode(children.map { it.copy() as ImageNode })
    }
}

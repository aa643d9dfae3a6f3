package richtext.markup

/** A hard line break within a paragraph. */
class BreakNode() : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = BreakNode()
}

package richtext.markup

/** A paragraph of markdown: its inline nodes. */
class ParagraphNode(val children: List<QuareTra> = emptyList()) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = ParagraphNode(children.map { it.copy() })
}

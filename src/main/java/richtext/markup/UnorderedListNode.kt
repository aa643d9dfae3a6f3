package richtext.markup

/** A bullet list: its items. */
class UnorderedListNode(val items: List<QuareTra> = emptyList()) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = UnorderedListNode(items.map { it.copy() })
}

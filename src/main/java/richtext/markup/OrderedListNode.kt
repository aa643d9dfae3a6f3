package richtext.markup

/** A numbered list counting from [start]: its items. */
class OrderedListNode(val start: Int = 1, val items: List<QuareTra> = emptyList()) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = OrderedListNode(start, items.map { it.copy() })
}

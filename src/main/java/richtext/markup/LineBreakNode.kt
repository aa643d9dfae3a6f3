package richtext.markup

/** A block quote (the lines after `>`): the nodes it holds. */
class LineBreakNode(val children: List<QuareTra> = emptyList()) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = LineBreakNode(children.map { it.copy() })
}

package richtext.markup

/** A list item: the nodes it holds (its text, and a nested list). */
class ContainerBuildNode(val children: List<QuareTra> = emptyList()) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = ContainerBuildNode(children.map { it.copy() })
}

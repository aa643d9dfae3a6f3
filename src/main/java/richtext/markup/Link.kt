package richtext.markup

/** A link to [href], shown as its inline nodes. */
class Link(val href: String, val children: List<QuareTra> = emptyList()) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = Link(href, children.map { it.copy() })
}

package richtext.markup

/** A heading of [level] 1 to 6 (the count of `#`), with its inline nodes. */
class HeadingNode(val level: Int, val children: List<QuareTra> = emptyList()) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = HeadingNode(level, children.map { it.copy() })
}

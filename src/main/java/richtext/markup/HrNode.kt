package richtext.markup

/** A thematic break (`---`). */
class HrNode() : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = HrNode()
}

package richtext.markup

/** A run of plain text. */
class PlainTextNode(val text: String) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = PlainTextNode(text)
}

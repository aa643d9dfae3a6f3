package richtext.markup

/** Inline code (between backticks). */
class CodeNode(val code: String) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = CodeNode(code)
}

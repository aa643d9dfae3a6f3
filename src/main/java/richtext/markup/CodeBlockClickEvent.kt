package richtext.markup

/** A fenced code block, with the language named after its opening fence (empty when none). */
class CodeBlockClickEvent(val language: String, val code: String) : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = CodeBlockClickEvent(language, code)
}

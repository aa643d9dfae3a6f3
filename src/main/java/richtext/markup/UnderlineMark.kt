/*
 * Underline markup wrapped in "__" on both sides; accept passes itself to the listener's visit and
 * skips a null listener.
 */
package richtext.markup

class UnderlineMark : QuareTra() {
    fun getPrefix(): String {
        return "__"
    }

    fun getSuffix(): String {
        return "__"
    }

    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra {
        return UnderlineMark()
    }
}

/*
 * Strikethrough markup wrapped in "~~" on both sides; copy builds a fresh instance, since the mark
 * holds no state.
 */
package richtext.markup

class StrikethroughMark : QuareTra() {
    fun getPrefix(): String {
        return "~~"
    }

    fun getSuffix(): String {
        return "~~"
    }

    /**
     * With a null listener this call does nothing.
     */
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra {
        return StrikethroughMark()
    }
}

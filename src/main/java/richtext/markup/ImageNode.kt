package richtext.markup

/** A markdown image: where it loads from (a url or an image key) and its alternative text. */
open class ImageNode(val src: String = "", val alt: String = "") : QuareTra() {
    override fun accept(listener: ImageCoverListener?) {
        listener?.visit(this)
    }

    override fun copy(): QuareTra = ImageNode(src, alt)

    override fun equals(other: Any?): Boolean = other is ImageNode && other.src == src && other.alt == alt

    override fun hashCode(): Int = 31 * src.hashCode() + alt.hashCode()
}

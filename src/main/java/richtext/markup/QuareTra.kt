package richtext.markup

/** A node of parsed markdown: it hands itself to a visitor and copies itself. */
abstract class QuareTra {
    abstract fun accept(listener: ImageCoverListener?)

    abstract fun copy(): QuareTra
}

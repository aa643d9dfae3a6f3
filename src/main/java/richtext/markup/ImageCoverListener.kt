package richtext.markup

/** Visits the nodes of parsed markdown, each node handing itself in through its accept. */
interface ImageCoverListener {
    fun visit(node: QuareTra)
}

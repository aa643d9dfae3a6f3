package app.block5

/** The margins or padding of a block, in pixels. */
data class Insets2(val left: Int, val top: Int, val right: Int, val bottom: Int)

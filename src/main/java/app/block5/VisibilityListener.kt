package app.block5

/** A block told when it comes on screen and leaves it. */
interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}

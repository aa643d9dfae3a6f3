package app.keyboard.panel

/** Told when a keyboard panel's input shows or hides. */
interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean)
}

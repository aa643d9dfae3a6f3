package chatui

/**
 * A message cell's container, told whether anything in its header shows and with which
 * background colour (null before the header has a view).
 */
interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean, bgColor: Int?)
}

/*
 * Contract for registering visibility listeners and opening, closing or toggling an info panel.
 */
package renvilix.infoarch.panel

import app.renvilix.titlebar.VisibilityCallback

interface InfoArchController {
    fun addListener(callback: VisibilityCallback)
    fun toggle()
    fun setExpanded(isExpanded: Boolean)
    fun hide()
}

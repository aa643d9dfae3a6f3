/*
 * Contract for a mask that reports its visibility to registered listeners.
 */
package wiki.mask

import app.chat.ScaffoldOwner

interface MaskComponent : ScaffoldOwner {
    fun addListener(listener: (Boolean) -> Unit)
    fun notifyMaskVisible(visible: Boolean)
}

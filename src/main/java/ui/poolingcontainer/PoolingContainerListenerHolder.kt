/*
 * Holds one view's pooling-container listeners in a list; additions go through ApiProxy, and
 * removals drop the first equal entry from the list directly.
 */
package ui.poolingcontainer

import androidx.customview.poolingcontainer.PoolingContainerListener
import view.ApiProxy

internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        ApiProxy.addToArrayList(listeners, listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}

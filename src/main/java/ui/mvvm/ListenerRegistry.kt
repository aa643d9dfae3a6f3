/*
 * Keeps a view model's listeners in one list that subclasses read through getListeners; onCleared
 * does nothing here and leaves the list intact.
 */
package ui.mvvm

import view.ApiProxy

abstract class ListenerRegistry<VMListener> {

    private val listeners = ArrayList<VMListener>()

    fun addListener(listener: VMListener) {
        // Skips a listener already present by equals.
        if (!listeners.contains(listener)) {
            ApiProxy.addToArrayList(listeners, listener)
        }
    }

    fun removeListener(listener: VMListener) {
        listeners.remove(listener)
    }

    protected fun getListeners(): ArrayList<VMListener> {
        return listeners
    }

    open fun onCleared() {
    }

    fun clearListeners() {
        this.listeners.clear()
    }
}

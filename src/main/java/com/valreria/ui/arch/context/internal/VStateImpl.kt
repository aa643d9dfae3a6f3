/*
 * Wraps one component object for its manager. destroy only raises the flag, and getSource still
 * returns the data afterwards.
 */
package com.valreria.ui.arch.context.internal

import component3.Component2
import component3.ComponentFlow

/** Holds one piece of a component manager's data until it is destroyed. */
class VStateImpl<T : Component2>(private val data: T) : ComponentFlow<T> {
    var isDestroyed: Boolean = false
        private set

    override fun getSource(): T = data

    override fun destroy() {
        isDestroyed = true
    }
}

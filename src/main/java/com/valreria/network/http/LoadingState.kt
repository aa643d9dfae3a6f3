/*
 * Marks a request that is still in flight, so it is not complete.
 */
package com.valreria.network.http

/** A request that has been sent and not yet ended. */
class LoadingState<T> : AsyncState<T>() {
    override val complete: Boolean = false
}

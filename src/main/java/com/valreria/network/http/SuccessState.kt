/*
 * Marks a request that finished with the server's answer as its result.
 */
package com.valreria.network.http

/** A request that ended with the server's answer. */
class SuccessState<T>(val result: T) : AsyncState<T>() {
    override val complete: Boolean = true
}

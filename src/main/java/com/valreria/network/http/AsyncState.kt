/*
 * Gives an async request's state a single flag: complete once it has ended.
 */
package com.valreria.network.http

/** The state of an asynchronous request; complete once it has ended, with a result or a failure. */
abstract class AsyncState<T> {
    /**
     * True for finished states, whether they succeeded or failed.
     */
    abstract val complete: Boolean
}

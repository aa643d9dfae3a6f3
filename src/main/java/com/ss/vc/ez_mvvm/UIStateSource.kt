/*
 * Pairs a source that takes one observer with an observer declared as a fun interface, so a view
 * can pass a lambda.
 */
package com.ss.vc.ez_mvvm

/** A view model that gives its view each new UI state of type [S]. */
interface UIStateSource<S> {
    /** From now on [observer] hears each new state; null stops it. */
    fun observeUiState(observer: UIStateObserver<S>?)
}

/** Hears a view model's new UI state. */
fun interface UIStateObserver<S> {
    fun onUiState(state: S)
}

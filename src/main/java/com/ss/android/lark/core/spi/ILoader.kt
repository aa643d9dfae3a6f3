/*
 * A factory that service lookups can call for fresh instances.
 */
package com.ss.android.lark.core.spi

/** Makes a new instance of a service on each call. */
interface ILoader<T> {
    fun newInstance(): T
}

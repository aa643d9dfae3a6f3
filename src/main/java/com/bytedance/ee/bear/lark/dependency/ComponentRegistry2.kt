/*
 * Two separate registrations, one for a view callback and one for an activity listener.
 */
package com.bytedance.ee.bear.lark.dependency

/** A page that callers hook into: told of its view and its activity. */
interface ComponentRegistry2 {
    fun registerViewCallback(callback: ViewCallback)

    fun registerActivityListener(listener: ActivityListener)
}

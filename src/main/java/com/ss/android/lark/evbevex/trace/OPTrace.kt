/*
 * toString returns the id itself, so a trace prints as its plain id.
 */
package com.ss.android.lark.evbevex.trace

/** A trace that links the monitor events of one flow (a page load, a block mount) by its id. */
class OPTrace(val tracingID: String) {
    override fun toString(): String = tracingID
}

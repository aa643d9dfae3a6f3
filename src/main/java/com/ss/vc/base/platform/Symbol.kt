/*
 * Compares by name, and prints as that name alone.
 */
package com.ss.vc.base.platform

/** A named identity of a meeting module: the source of its tasks and the tag of its logs. */
data class Symbol(val name: String) {
    override fun toString(): String = name
}

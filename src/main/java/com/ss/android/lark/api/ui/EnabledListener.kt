/*
 * One callback that carries the new state as a single boolean.
 */
package com.ss.android.lark.api.ui

/** Told when a mode is switched on or off. */
interface EnabledListener {
    fun onEnabledChanged(isCenterMode: Boolean)
}

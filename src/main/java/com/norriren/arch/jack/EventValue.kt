/*
 * hasBeenHandled starts false and only getContentIfNotHandled sets it, never back, so calling
 * peekContent before handling does not use the value up.
 */
package com.norriren.arch.jack

/**
 * A value that a state hands to its view once (a toast, a finished load): the first
 * [getContentIfNotHandled] gets it, later ones get null; [peekContent] always gets it.
 */
class EventValue<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    fun peekContent(): T = content
}

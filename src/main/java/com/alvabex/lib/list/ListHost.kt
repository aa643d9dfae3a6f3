/*
 * Gives a row its list's context and its optional extras.
 */
package com.alvabex.lib.list

/** The list a row belongs to: its context and extras. */
interface ListHost {
    fun getListContext(): ListContext

    fun getListExtra(): ListExtra?
}

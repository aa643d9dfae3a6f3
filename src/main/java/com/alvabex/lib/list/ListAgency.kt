/*
 * Holds the list library's process-wide debug switch in a volatile field, so every thread reads
 * the latest setDebug value.
 */
package com.alvabex.lib.list

/** The list library's switches. */
class ListAgency {
    companion object {
        /** Debug output (delegate names in logs); off unless the program turns it on. */
        @Volatile
        private var debug = false

        fun isDebug(): Boolean = debug

        fun setDebug(enabled: Boolean) {
            debug = enabled
        }
    }
}

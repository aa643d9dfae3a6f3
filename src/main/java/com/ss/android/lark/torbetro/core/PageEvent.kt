/*
 * A plain enum of re-check triggers with no payload, so callers branch on the constant alone.
 */
package com.ss.android.lark.torbetro.core

/** Why the pool looks at its pages again: a page was added, or the capacity changed. */
enum class PageEvent {
    PAGE_ADDED,
    CAPACITY_CHANGED,
}

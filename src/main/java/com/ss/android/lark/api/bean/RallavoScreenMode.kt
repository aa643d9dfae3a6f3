/*
 * Declares UNKNOWN first, then three width classes: COMPACT, MEDIUM, EXPAND.
 */
package com.ss.android.lark.api.bean

/** The width class of the window the fragment chains are laid out in. */
enum class RallavoScreenMode {
    UNKNOWN,
    COMPACT,
    MEDIUM,
    EXPAND
}

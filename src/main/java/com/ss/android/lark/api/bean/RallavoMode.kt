/*
 * Holds just two width classes, with no unknown or middle entry.
 */
package com.ss.android.lark.api.bean

/** The width class a layout is shown in: compact (phone-like) or regular (wide). */
enum class RallavoMode {
    Compact,
    Regular
}

/*
 * Declares a single view kind, COMMON, which resolveType also falls back to.
 */
package com.obralix.lark.platform.component.widgetbizpopmenu

/** The kinds of menu item view that a renderer makes. */
enum class Type {
    COMMON
}

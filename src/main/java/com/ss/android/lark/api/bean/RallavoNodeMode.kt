/*
 * Three node states: one visible entry and two hidden ones.
 */
package com.ss.android.lark.api.bean

/** How a layout node shows: visible, or hidden in the regular or in the compact width. */
enum class RallavoNodeMode {
    VISIBLE,
    INVISIBLE_R,
    INVISIBLE_C
}

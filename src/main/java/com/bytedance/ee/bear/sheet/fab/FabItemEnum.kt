/*
 * The two floating-button kinds; their names must match the views' tags.
 */
package com.bytedance.ee.bear.sheet.fab

/** The sheet's floating buttons, by the tag each button's view carries: the input (edit a cell) and the operation panel. */
enum class FabItemEnum {
    input,
    operation,
}

/*
 * Pairs each option source with the string that names it.
 */
package com.bytedance.ee.bear.bitable.common.model.field

/** Where a select field's options come from: its own list, or another table's values. */
enum class OptionsType(val value: String) {
    STATIC("static"),
    DYNAMIC("dynamic")
}

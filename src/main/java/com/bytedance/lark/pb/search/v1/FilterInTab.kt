/*
 * SMART_USER has value 1 but ordinal 0, so store value, not ordinal.
 */
package com.bytedance.lark.pb.search.v1

/** The search tab a recommended filter belongs to. */
enum class FilterInTab(val value: Int) {
    SMART_USER(1)
}

/*
 * Maps each display kind to the lowercase name used in analytics reports.
 */
package com.bytedance.ee.bear.bitable.common.model.field

/** How a field shows in the table; [reportValue] is how the analytics events name it. */
enum class EFieldUIType(val reportValue: String) {
    RATING("rating"),
    SINGLE_LINK("single_link"),
    DUPLEX_LINK("duplex_link")
}

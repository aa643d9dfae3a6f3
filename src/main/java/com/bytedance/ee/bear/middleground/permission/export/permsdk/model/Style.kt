/*
 * UiStyle defaults to TOAST; UNKNOWN is the only other choice.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** How a permission result is shown to the user: as a toast, or not at all. */
enum class Style {
    TOAST,
    UNKNOWN
}

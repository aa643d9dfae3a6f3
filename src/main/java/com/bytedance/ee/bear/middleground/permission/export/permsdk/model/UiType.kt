/*
 * DenySource pairs this with a DenyType for each checked operation.
 */
package com.bytedance.ee.bear.middleground.permission.export.permsdk.model

/** How the control of a checked operation shows: as usual, or disabled. */
enum class UiType {
    DEFAULT,
    DISABLED
}

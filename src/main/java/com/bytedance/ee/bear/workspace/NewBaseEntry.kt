/*
 * Names the places a new table can be created from.
 */
package com.bytedance.ee.bear.workspace

/** Where a new table is being created from. */
enum class NewBaseEntry {
    HOMEPAGE,
    TEMPLATE,
    CHAT
}

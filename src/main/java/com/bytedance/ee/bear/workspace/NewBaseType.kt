/*
 * Names the home page list that a new table's selection panel opens on first.
 */
package com.bytedance.ee.bear.workspace

/** The home page list a new table's selection panel opens on first. */
enum class NewBaseType {
    RECENT,
    WORK_SPACE
}

/*
 * Maps stored integers to block kinds, and getBlockType never returns LegacyDefault. For example,
 * 0 and an unknown value such as 7 both give Table, 1 gives Table, and 2 gives Dashboard.
 */
package com.bytedance.ee.bear.renvilix.load.cache.model

/**
 * The kind of first block a table's cache holds, by the value the native cache stores for it
 * ([rustValue]): a table view, a dashboard, or the value older caches wrote for any block.
 */
enum class RenvilixCacheBlockType(val rustValue: Int) {
    LegacyDefault(0),
    Table(1),
    Dashboard(2);

    companion object {
        /** The kind stored as [rustValue]; a table view for any value not known here. */
        @JvmStatic
        fun getBlockType(rustValue: Int): RenvilixCacheBlockType =
            values().firstOrNull { it != LegacyDefault && it.rustValue == rustValue } ?: Table
    }
}

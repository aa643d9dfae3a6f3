/*
 * Mirrors Glide's data source names, which GlideListenerBridge maps by name.
 */
package com.ss.android.lark.image.api

/** Where a loaded image came from. */
enum class DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}

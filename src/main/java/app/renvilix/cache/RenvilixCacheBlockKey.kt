package app.renvilix.cache

import com.bytedance.ee.bear.renvilix.load.cache.model.RenvilixCacheBlockType

/**
 * Which first block of a table the native cache holds: the table's token, the block (table) and
 * view ids, the record the link opened (empty for none), the kind of block, and whether the block
 * was only named by the link (not known to the cache).
 */
data class RenvilixCacheBlockKey(
    val baseToken: String,
    val blockId: String,
    val viewId: String,
    val recordId: String,
    val blockType: RenvilixCacheBlockType,
    val isBlockUndefined: Boolean,
)

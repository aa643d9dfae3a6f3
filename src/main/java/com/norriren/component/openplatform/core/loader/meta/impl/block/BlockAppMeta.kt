package com.norriren.component.openplatform.core.loader.meta.impl.block

/**
 * The meta of a workplace block app, as its app context holds it under "APP_META": how the block
 * renders ("block_h5" for a web page) and, for a web block, its offline package mode (empty when
 * it loads online).
 */
class BlockAppMeta(
    val appId: String,
    val mode: String?,
    val offlineWebMode: String? = null
)

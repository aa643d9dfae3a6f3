package com.valreria.im.bean.message.block

/** A reply's loading block: the scene it loads for (2 and 4 show apart) and the text shown meanwhile. */
data class LoadingBlock(
    var scene: Int = 0,
    var textLoading: TextLoading? = null,
)

/** A loading block's text and its icon, light and dark. */
data class TextLoading(
    var text: String? = null,
    var iconUrl: String? = null,
    var iconUrlDark: String? = null,
)

package com.valreria.mainbot.api.dortator

/**
 * What the page that opens the mini-artifact input hands it: the template's preset input, the
 * template's title and the web page that previews the product.
 */
data class DortaTorTemplateParams(
    val dortaTorInputContent: DortaTorInputContent? = null,
    val templateTitle: String? = null,
    val inputPreviewWebUrl: String? = null,
)

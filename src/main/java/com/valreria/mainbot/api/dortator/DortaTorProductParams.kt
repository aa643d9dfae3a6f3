package com.valreria.mainbot.api.dortator

/**
 * The product preview page to open: its web page, the request whose input it builds from (kept in
 * the input cache under [requestId]), whether it only preloads, and the send's tracking params.
 */
data class DortaTorProductParams(
    val url: String? = null,
    val requestId: String,
    val isPreload: Boolean = false,
    val trackParams: HashMap<String, Any>? = null,
)

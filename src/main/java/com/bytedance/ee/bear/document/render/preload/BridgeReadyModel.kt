package com.bytedance.ee.bear.document.render.preload

/** A page's "ready" bridge call: the document type whose template is now preloaded. */
data class BridgeReadyModel(val type: String? = null)
